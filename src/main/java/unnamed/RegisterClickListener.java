/*
 * Click listener for About Us's registration image. It checks the network through the activity's
 * connection helper, runs the push process, and registers UserRegistration.regId with the product
 * code from resources. Every outcome is reported by toast.
 */
package unnamed;

import android.view.View;

import com.pushnotification.android.ServerUtilities;
import com.pushnotification.android.UserRegistration;
import com.solmevex.ganesh.hundred.AaboutUs;
import com.solmevex.ganesh.hundred.R;

/**
 * A tap on the registration image registers the user with the push server and stores
 * UserRegistration, which hides the image; without network it says so.
 */
public class RegisterClickListener implements View.OnClickListener {

	final AaboutUs activity;

	public RegisterClickListener(AaboutUs activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.connectionHelper.isNetworkAvailable()) {
			activity.connectionHelper.showNoInternetToast();
			// Returning here leaves the image visible, so the user can tap again once online.
			return;
		}
		new UserRegistration().doPushNotifiacationProcess(activity);
		ServerUtilities serverUtils = new ServerUtilities(activity);
		serverUtils.settingProductCode(activity.getString(R.string.product_code));
		if (serverUtils.register(activity, UserRegistration.regId)) {
			// The stored flag is what keeps the image hidden when About Us is opened again, as
			// AboutTest checks; setting the visibility only affects the current screen.
			activity.connectionHelper.putBooleanPreference("UserRegistration", true);
			v.setVisibility(View.INVISIBLE);
			activity.connectionHelper.showToast("Registered successfully");
		} else {
			activity.connectionHelper.showToast("Registration failed. Please try later.");
		}
	}
}
