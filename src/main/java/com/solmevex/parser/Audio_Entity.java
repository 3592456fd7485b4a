/*
 * Carries one song's three strings between Android components: writeToParcel writes title, artist
 * and url in that order, and the Parcel constructor reads them back in the same order, so a field
 * added to one must be added to the other at the same place.
 */
package com.solmevex.parser;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AudioEntityCreator;

/**
 * One song: its title, its artist (the title of the album it belongs to) and its stream URL.
 */
public class Audio_Entity implements Parcelable {

	public static final Parcelable.Creator CREATOR = new AudioEntityCreator();

	String title;
	String artist;
	String url;

	public Audio_Entity() {
	}

	public Audio_Entity(Parcel in) {
		title = in.readString();
		artist = in.readString();
		url = in.readString();
	}

	public String getTitle() {
		return title;
	}

	public String getArtist() {
		return artist;
	}

	public String getUrl() {
		return url;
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
		dest.writeString(url);
	}
}
