/*
 * Carries one album's three strings between Android components; writeToParcel writes title,
 * trackCount and imageUrl in the order the Parcel constructor reads them.
 */
package com.solmevex.parser;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.HomeSubDataEntityCreator;

/**
 * One album of a home category: its title, its track count as text and its cover image URL.
 */
public class HomeSubData_Entity implements Parcelable {

	public static final Parcelable.Creator CREATOR = new HomeSubDataEntityCreator();

	String title;
	/**
	 * Held as text, so a caller that needs a number must parse it.
	 */
	String trackCount;
	String imageUrl;

	public HomeSubData_Entity() {
	}

	public HomeSubData_Entity(Parcel in) {
		title = in.readString();
		trackCount = in.readString();
		imageUrl = in.readString();
	}

	public String getTitle() {
		return title;
	}

	public String getTrackCount() {
		return trackCount;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(trackCount);
		dest.writeString(imageUrl);
	}
}
