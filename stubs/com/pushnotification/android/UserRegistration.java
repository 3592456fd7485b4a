// Stand-in for the push library's UserRegistration: registers the device for push messages
// through GCMRegistrar and keeps the registration id.
package com.pushnotification.android;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

public class UserRegistration {

	private static final String SENDER_ID = "push-sender";

	public static String regId = "";

	/**
	 * Fills regId with the device's registration id, registering the device first when it has none.
	 */
	public void doPushNotifiacationProcess(Context context) {
		GCMRegistrar.checkDevice(context);
		GCMRegistrar.checkManifest(context);
		regId = GCMRegistrar.getRegistrationId(context);
		if (regId.equals("")) {
			GCMRegistrar.register(context, SENDER_ID);
			regId = GCMRegistrar.getRegistrationId(context);
		}
	}
}
