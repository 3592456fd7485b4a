// Stand-in for the push registration server: keeps registrations in its own preferences file.
package com.pushnotification.android;

import android.content.Context;

final class RegistrationServer {

	private static final String PREFS = "push_registration_server";

	private RegistrationServer() {
	}

	/**
	 * Keeps the registration under its id; accepts only a non-empty id and product code.
	 */
	static boolean register(Context context, String regId, String productCode, String packageName) {
		if (regId == null || regId.isEmpty() || productCode == null || productCode.isEmpty()) {
			return false;
		}
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(regId, productCode + " " + packageName).commit();
		return true;
	}
}
