/*
 * Carries one video's five strings between Android components; writeToParcel writes title, artist,
 * duration, imageUrl and url in the order the Parcel constructor reads them, so swapping two lines
 * on one side would silently fill the wrong fields.
 */
package com.solmevex.parser;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.VideoEntityCreator;

/**
 * One video: its title, its artist (the title of the album it belongs to), its duration as text,
 * its thumbnail URL and its video URL.
 */
public class Video_Entity implements Parcelable {

	public static final Parcelable.Creator CREATOR = new VideoEntityCreator();

	String title;
	String artist;
	/**
	 * Text as the JSON gives it; nothing here parses it into a length of time.
	 */
	String duration;
	String imageUrl;
	String url;

	public Video_Entity() {
	}

	public Video_Entity(Parcel in) {
		title = in.readString();
		artist = in.readString();
		duration = in.readString();
		imageUrl = in.readString();
		url = in.readString();
	}

	public String getTitle() {
		return title;
	}

	public String getArtist() {
		return artist;
	}

	public String getDuration() {
		return duration;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(artist);
		dest.writeString(duration);
		dest.writeString(imageUrl);
		dest.writeString(url);
	}
}
