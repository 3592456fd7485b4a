/*
 * Robolectric tests that open About Us from the home screen's menu and drive its texts, logo
 * dialogs, analytics hits, home button and registration image through the activity's real views.
 * Each dialog answer goes through answer, which clicks a logo, presses one button of the newest
 * dialog, idles the main looper and returns the next started intent. openAbout relies on
 * AppTestBase's launchHome and startNext to reach the screen.
 */
package com.solmevex.ganesh.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.analytics.tracking.android.GoogleAnalytics;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * About Us, opened from the home screen's menu.
 */
public class AboutTest extends AppTestBase {

	private static AaboutUs openAbout() throws Exception {
		AHome home = launchHome();
		home.onOptionsItemSelected(new RoboMenuItem(R.id.action_about_us));
		return (AaboutUs) startNext(home);
	}

	/**
	 * The looper is idled so work posted by the click runs before the started intent is read. The
	 * result is null when the pressed button started nothing.
	 */
	private static Intent answer(AaboutUs about, int logo, int button) {
		about.findViewById(logo).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(about).getNextStartedActivity();
	}

	@Test
	public void showsBothTextsAndTheLogosAskBeforeRedirecting() throws Exception {
		AaboutUs about = openAbout();
		assertTrue(((TextView) about.findViewById(R.id.xtxtvwAboutusPrajavani)).getText().toString().startsWith("Ganesh Devotional Songs"));
		assertTrue(((TextView) about.findViewById(R.id.xtxtvwAboutusWinjit)).getText().toString().startsWith("Developed by"));

		// The negative button must start no activity and must close its dialog.
		assertEquals(null, answer(about, R.id.ximgvwApplogo, DialogInterface.BUTTON_NEGATIVE));
		assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
		// Each logo's positive answer must open its own URL, so the two dialogs are told apart by
		// the started intent's data string.
		assertEquals("http://publisher.example", answer(about, R.id.ximgvwApplogo, DialogInterface.BUTTON_POSITIVE).getDataString());
		assertEquals("http://studio.example", answer(about, R.id.ximgvwwinjitlogo, DialogInterface.BUTTON_POSITIVE).getDataString());

		// The start hit is the first whose screen-name field &cd reads About Us, and its hit type
		// &t must be appview. After onStop, a hit labelled with the screen in &el must also have
		// been sent.
		Map<String, String> start = GoogleAnalytics.getInstance(about).getSentHits().stream()
				.filter(hit -> "About Us".equals(hit.get("&cd"))).findFirst().get();
		assertEquals("appview", start.get("&t"));
		about.onStop();
		assertTrue(GoogleAnalytics.getInstance(about).getSentHits().stream().anyMatch(hit -> "About Us".equals(hit.get("&el"))));

		// The home menu item must close About Us.
		about.onOptionsItemSelected(new RoboMenuItem(R.id.action_home));
		assertTrue(about.isFinishing());
	}

	@Test
	public void registrationImageRegistersTheUserAndHidesOnceRegistered() throws Exception {
		// Started offline, the splash could not register the user.
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is saved so it can be restored after the offline click.
		android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network, the first click must only show the no-internet toast and leave
		// the image visible.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		AaboutUs about = openAbout();
		View register = about.findViewById(R.id.imgvwUserReg);
		register.performClick();
		assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, register.getVisibility());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		register.performClick();
		assertEquals(View.INVISIBLE, register.getVisibility());
		// A fresh About Us built from scratch must also hide the image, which shows the flag was
		// stored and not just the view changed.
		AaboutUs again = (AaboutUs) org.robolectric.Robolectric.buildActivity(AaboutUs.class).setup().get();
		assertEquals(View.INVISIBLE, again.findViewById(R.id.imgvwUserReg).getVisibility());
	}
}
