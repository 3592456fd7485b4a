/*
 * Background thread that ends the splash screen once its wait is over.
 */
package unnamed;

import android.content.Intent;

import com.solmevex.ganesh.hundred.AHome;
import com.solmevex.ganesh.hundred.Asplash;

/**
 * Waits on the splash screen for its delay, in 100 ms steps while the splash stays enabled, then
 * opens the home screen and finishes the splash.
 */
public class SplashThread extends Thread {

	final Asplash activity;

	public SplashThread(Asplash activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			int waited = 0;
			// Polling in 100 ms steps lets the splash end early once enabled turns false; a 3000
			// ms delay, for example, is at most 30 sleeps.
			while (activity.enabled && waited < activity.delayMillis) {
				sleep(100);
				waited += 100;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			activity.startActivity(new Intent(activity, AHome.class));
			activity.finish();
		}
	}
}
