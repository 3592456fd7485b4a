/*
 * Robolectric tests for the launch path. One reaches home and reads its category rows and visible
 * texts. The other builds the splash directly and waits until registration shows up in preferences
 * and in the analytics hits. Both rely on AppTestBase's launchHome, waitFor and shown.
 */
package com.solmevex.ganesh.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.pushnotification.android.UserRegistration;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the launcher's splash hands over to the home screen, which shows one row per
 * category in order. It prints what the home screen shows.
 */
public class AppLaunchTest extends AppTestBase {

	@Test
	public void launcherOpensHomeWithItsRows() throws Exception {
		AHome home = launchHome();
		LinearLayout rows = (LinearLayout) home.findViewById(R.id.xlinlayScrollParent);
		// Rows are not all there at once, so the test waits until three exist before reading their
		// headings.
		waitFor(() -> rows.getChildCount() == 3);
		List<String> categories = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			categories.add(((TextView) rows.getChildAt(i).findViewById(R.id.xtxtvwCategory)).getText().toString());
		}
		assertEquals("[Audio, Video, Ganesha Names]", categories.toString());
		// shown collects the texts on screen. Passing the list as the assertion message prints it
		// whenever the album title is missing.
		List<String> screen = shown(home.getWindow().getDecorView());
		assertTrue(screen.toString(), screen.contains("Bhajan Mala"));
		// No ad is served, so the banner stays out of the way.
		assertEquals(View.GONE, home.bannerAd.getVisibility());
		System.out.println("Home screen shows:\n  " + String.join("\n  ", screen));
	}

	@Test
	public void splashRegistersTheDeviceOnceAndSendsItsEvent() throws Exception {
		Asplash splash = Robolectric.buildActivity(Asplash.class).setup().get();
		// A non-empty registration id must exist before RegistrationRunnable can register it.
		assertFalse(UserRegistration.regId.isEmpty());
		waitFor(() -> PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("UserRegistration", false));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("UserRegistration_Local", false));
		assertTrue(GoogleAnalytics.getInstance(splash).getSentHits().stream()
				.anyMatch(hit -> "Splash Screen".equals(hit.get("&ec"))));
		// The splash thread is joined, with a 5000 ms cap, so it does not start home after this
		// test ends.
		Asplash.splashThread.join(5000);
	}
}
