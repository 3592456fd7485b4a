// Stand-in for the GCM client's GCMRegistrar: device registration for push messages with no
// Google service; a registration is a random id kept in the stand-in's own preferences file.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	private static final String PREFS = "gcm_registrar";
	private static final String KEY_REG_ID = "regId";

	private GCMRegistrar() {
	}

	/**
	 * Every device here can register, so this returns normally.
	 */
	public static void checkDevice(Context context) {
	}

	/**
	 * The manifest needs nothing for this registrar, so this returns normally.
	 */
	public static void checkManifest(Context context) {
	}

	/**
	 * Returns the kept registration id, or "" when the device is not registered.
	 */
	public static String getRegistrationId(Context context) {
		return prefs(context).getString(KEY_REG_ID, "");
	}

	/**
	 * Registers the device: assigns and keeps a new random registration id.
	 */
	public static void register(Context context, String... senderIds) {
		// Here the id is a random UUID saved at once, so getRegistrationId returns it right away.
		// The GCM client's register only sends a request, and the id arrives later by broadcast.
		prefs(context).edit().putString(KEY_REG_ID, UUID.randomUUID().toString()).commit();
	}

	/**
	 * Nothing is held open, so there is nothing to release.
	 */
	public static void onDestroy(Context context) {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
