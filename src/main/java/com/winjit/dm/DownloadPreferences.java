/*
 * Wraps one private preferences file holding three download toggles. Each getter reads its own key
 * with "true" as the default, and each setter writes through an asynchronous apply. Because apply
 * updates the in-memory copy at once, a read right after a set already sees the new value.
 */
package com.winjit.dm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The download panel's stored toggles, each kept as the string "true" or "false"; a toggle never
 * set reads "true".
 */
public class DownloadPreferences
{
	private static final String AUTO_START = "auto_start";
	private static final String BACKGROUND_DOWNLOAD = "background_download";
	private static final String CELLULAR_DOWNLOAD = "cellular_download";

	private final SharedPreferences store;

	public DownloadPreferences(Context context)
	{
		// Every instance opens the same "dm_settings" file, so instances made from different
		// contexts share the toggles.
		store = context.getSharedPreferences("dm_settings", Context.MODE_PRIVATE);
	}

	public String getAutoStart()
	{
		return store.getString(AUTO_START, "true");
	}

	public void setAutoStart(String value)
	{
		store.edit().putString(AUTO_START, value).apply();
	}

	public String getBackgroundDownload()
	{
		return store.getString(BACKGROUND_DOWNLOAD, "true");
	}

	public void setBackgroundDownload(String value)
	{
		store.edit().putString(BACKGROUND_DOWNLOAD, value).apply();
	}

	public String getCellularDownload()
	{
		return store.getString(CELLULAR_DOWNLOAD, "true");
	}

	public void setCellularDownload(String value)
	{
		store.edit().putString(CELLULAR_DOWNLOAD, value).apply();
	}
}
