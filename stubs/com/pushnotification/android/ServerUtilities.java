// Stand-in for the push library's ServerUtilities: registers the device with the push
// registration server, here the local RegistrationServer.
package com.pushnotification.android;

import android.content.Context;

public class ServerUtilities {

	private String productCode = "";

	public ServerUtilities(Context context) {
	}

	public void settingProductCode(String code) {
		productCode = code;
	}

	/**
	 * Registers the id with the app's product code and package name; returns whether the server
	 * accepted it.
	 */
	public boolean register(Context context, String regId) {
		return RegistrationServer.register(context, regId, productCode, context.getPackageName());
	}
}
