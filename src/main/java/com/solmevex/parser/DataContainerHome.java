/*
 * Collects whichever lists one parsed JSON file held and passes them between Android components as
 * one Parcel. writeToParcel writes the home, audio, video and name lists in that order, each
 * element through its own writeToParcel. The Parcel constructor rebuilds them in the same order
 * with each entity's CREATOR, so the two sides must always be reordered together.
 */
package com.solmevex.parser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.DataContainerHomeCreator;
import unnamed.VersionInfo;

/**
 * Gson model of one JSON file: the home categories, an album file's audio, videos or names, or the
 * version file's version list. A file fills only the lists it holds; the others stay null.
 */
public class DataContainerHome implements Parcelable {

	public static final Parcelable.Creator CREATOR = new DataContainerHomeCreator();

	ArrayList<HomeData_Entity> homeData;
	ArrayList<Audio_Entity> audioList;
	ArrayList<Video_Entity> videos;
	ArrayList<Ganesha_Name_Entity> ganeshaNames;
	ArrayList<VersionInfo> versionList;

	public DataContainerHome() {
	}

	/**
	 * Reads the lists in the order writeToParcel writes them; the version list is not parcelled.
	 */
	@SuppressWarnings("unchecked")
	public DataContainerHome(Parcel in) {
		// A null list is written as a marker and read back as null, so lists the file lacked stay
		// null after the round trip, and versionList is always null on this path.
		homeData = in.createTypedArrayList(HomeData_Entity.CREATOR);
		audioList = in.createTypedArrayList(Audio_Entity.CREATOR);
		videos = in.createTypedArrayList(Video_Entity.CREATOR);
		ganeshaNames = in.createTypedArrayList(Ganesha_Name_Entity.CREATOR);
	}

	public ArrayList<HomeData_Entity> getHomeData() {
		return homeData;
	}

	public ArrayList<Audio_Entity> getAudioList() {
		return audioList;
	}

	public ArrayList<Video_Entity> getVideos() {
		return videos;
	}

	public ArrayList<Ganesha_Name_Entity> getGaneshaNames() {
		return ganeshaNames;
	}

	public ArrayList<VersionInfo> getVersionList() {
		return versionList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(homeData);
		dest.writeTypedList(audioList);
		dest.writeTypedList(videos);
		dest.writeTypedList(ganeshaNames);
	}
}
