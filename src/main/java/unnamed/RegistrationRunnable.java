/*
 * Runnable for the splash screen that registers UserRegistration.regId through the activity's
 * server utilities and context. Only on success does it write the preference flags and set the
 * static registered fields; on failure nothing is stored or changed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pushnotification.android.UserRegistration;
import com.solmevex.ganesh.hundred.Asplash;

/**
 * Registers the device's registration id with the push server and, on success, stores the two
 * flags that the splash screen reads, so later launches do not register again.
 */
public class RegistrationRunnable implements Runnable {

	final Asplash activity;

	public RegistrationRunnable(Asplash activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.serverUtils.register(activity.context, UserRegistration.regId)) {
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.context).edit();
			editor.putBoolean("UserRegistration_Local", true);
			editor.putBoolean("UserRegistration", true);
			// commit writes both flags synchronously before the static fields change, so the
			// in-memory state is set only after the preferences hold it.
			editor.commit();
			Asplash.localRegistered = true;
			Asplash.registered = true;
		}
	}
}
