/*
 * Gives the app's screen tests a common start. Before each test it serves stubs/content on port
 * 18080, makes every media source prepare with a 10 s length, marks the installed package as
 * signed and resets the shared PlayerState statics. After each test it stops the server. Tests
 * launch the app through launchHome, which follows the launcher intent, the splash hand-over and
 * the home screen's data load, and then move on with startNext. waitFor drives the main looper
 * between checks, and shown flattens a view tree into its visible texts for assertions.
 */
package com.solmevex.ganesh.hundred;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import unnamed.PlayerState;

/**
 * Starts the app as its users do, from the launcher activity that the manifest names, with the
 * stand-in content server on 127.0.0.1:18080 serving stubs/content.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/**
	 * Not final: a test that stops the server early sets this to null, so stopServer does not stop
	 * it a second time.
	 */
	protected ContentServer server;

	@Before
	public void startServer() throws Exception {
		server = ContentServer.start(new File("stubs/content"), 18080);
		// The device's part: every media source prepares, lasting 10 s.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// The device's part: the installed app is signed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
				RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[] { new Signature("0102") };
		// PlayerState holds static playback state that one test's player changes. Clearing it here
		// starts every test with an empty list, repeat and shuffle off, both indexes at 0 and no
		// error retries.
		PlayerState.audioList.clear();
		PlayerState.isRepeatOn = false;
		PlayerState.isShuffleOn = false;
		PlayerState.currentIndex = 0;
		PlayerState.playingIndex = 0;
		PlayerState.errorRetryCount = 0;
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Runs the main looper until the condition holds, for at most 15 s. */
	protected static void waitFor(BooleanSupplier condition) {
		// 750 rounds with a 20 ms sleep each make the 15 s limit. The condition is checked after
		// each idle, so a condition that is already true returns after one round.
		for (int i = 0; i < 750; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt ends the test as a failure instead of being swallowed.
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}

	/** Starts the launcher activity, lets the splash hand over, and opens the screen it started. */
	protected static AHome launchHome() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class is read from the launch intent, so the test starts whatever activity the
		// manifest marks as launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		// The splash works on its own thread. Joining it for up to 5 s lets it end before the
		// looper is run to process its finish.
		Asplash.splashThread.join(5000);
		waitFor(splash::isFinishing);
		AHome home = (AHome) startNext(splash);
		// The home screen counts as ready once it has at least one category name, that is, once
		// its data has loaded.
		waitFor(() -> home.categoryNames.size() > 0);
		return home;
	}

	/** Builds and shows the activity that the given one started last. */
	protected static Activity startNext(Activity from) throws Exception {
		// The shadow removes each started intent as it hands it out, so repeated calls step
		// through them in order.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", next);
		Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** The visible texts of a view tree in order, an image shown as [image]. */
	protected static List<String> shown(View view) {
		List<String> lines = new ArrayList<String>();
		// A view that is invisible or gone yields nothing, and neither do its children.
		if (view.getVisibility() != View.VISIBLE) {
			return lines;
		}
		// A TextView with empty text adds nothing and is not searched further, because it is not a
		// ViewGroup. Texts are trimmed.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			lines.add(((TextView) view).getText().toString().trim());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			lines.add("[image]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				lines.addAll(shown(((ViewGroup) view).getChildAt(i)));
			}
		}
		return lines;
	}
}
