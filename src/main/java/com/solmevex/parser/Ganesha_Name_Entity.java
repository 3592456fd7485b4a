/*
 * Carries one name entry's three strings between Android components; writeToParcel writes title,
 * artist and description in the order the Parcel constructor reads them, so both must change
 * together.
 */
package com.solmevex.parser;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GaneshaNameEntityCreator;

/**
 * One name: the name itself, its artist (the title of the album it belongs to) and its
 * description.
 */
public class Ganesha_Name_Entity implements Parcelable {

	public static final Parcelable.Creator CREATOR = new GaneshaNameEntityCreator();

	String title;
	String artist;
	String description;

	public Ganesha_Name_Entity() {
	}

	public Ganesha_Name_Entity(Parcel in) {
		title = in.readString();
		artist = in.readString();
		description = in.readString();
	}

	public String getTitle() {
		return title;
	}

	public String getArtist() {
		return artist;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public int describeContents() {
		// Only plain strings are written, so no special content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(artist);
		dest.writeString(description);
	}
}
