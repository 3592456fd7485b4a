/*
 * Carries one home category between Android components: writeToParcel writes four strings and then
 * the album list, and the Parcel constructor reads them back in that order, rebuilding each album
 * through HomeSubData_Entity.CREATOR. Several getters are second names for the same field, so
 * callers using either name see the same value.
 */
package com.solmevex.parser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.HomeDataEntityCreator;

/**
 * One home category: its order on the home screen, its name (which also names the screen that
 * opens it), the URL of its data JSON, the cache file name of that JSON, and its albums.
 */
public class HomeData_Entity implements Parcelable {

	public static final Parcelable.Creator CREATOR = new HomeDataEntityCreator();

	/**
	 * Kept as text, so any comparison of two orders is a string comparison unless the value is
	 * parsed first.
	 */
	String order;
	String name;
	String dataUrl;
	String fileName;
	ArrayList<HomeSubData_Entity> subData;

	public HomeData_Entity() {
	}

	@SuppressWarnings("unchecked")
	public HomeData_Entity(Parcel in) {
		order = in.readString();
		name = in.readString();
		dataUrl = in.readString();
		fileName = in.readString();
		// Read last because the album list is written after the four strings; a null album list
		// comes back null.
		subData = in.createTypedArrayList(HomeSubData_Entity.CREATOR);
	}

	public String getOrder() {
		return order;
	}

	public String getName() {
		return name;
	}

	public String getCategoryName() {
		return name;
	}

	public String getDataUrl() {
		return dataUrl;
	}

	public String getJsonUrl() {
		return dataUrl;
	}

	public String getFileName() {
		return fileName;
	}

	public String getJsonName() {
		return fileName;
	}

	public ArrayList<HomeSubData_Entity> getSubData() {
		return subData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(order);
		dest.writeString(name);
		dest.writeString(dataUrl);
		dest.writeString(fileName);
		dest.writeTypedList(subData);
	}
}
