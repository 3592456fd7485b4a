/*
 * Drives the home screen as users do and checks the data loading behind it. Rows 0, 1 and 2 hold
 * audio, video and names albums. A tap on an album or on a row heading starts the matching screen,
 * with extras for the album name, its position and the category list. Other tests call DataParser
 * directly for the version check against version.json and for copying seed data from assets to the
 * external cache or internal storage; both keep a VERSION preference. The menu items, the Back
 * dialog and the timer that mirrors the player's state into ABase.musicPlaying are also covered.
 */
package com.solmevex.ganesh.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.solmevex.parser.HomeData_Entity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.DataParser;

/**
 * The home screen as its users use it: album and category taps, menu, Back, data refresh.
 */
public class HomeTest extends AppTestBase {

	/** The view of album j in home row i. */
	private static View album(AHome home, int row, int j) {
		// Each child of the row container is one category row. Its horizontal scroller's first
		// child is the strip of album views, and the clickable part of each album is its
		// RelativeLayout.
		LinearLayout rows = (LinearLayout) home.findViewById(R.id.xlinlayScrollParent);
		LinearLayout albums = (LinearLayout) ((android.view.ViewGroup) rows.getChildAt(row).findViewById(R.id.horscrollview)).getChildAt(0);
		return albums.getChildAt(j).findViewById(R.id.RelativeLayout);
	}

	@Test
	public void albumTapOpensItsCategoryScreenWithTheExtrasItReads() throws Exception {
		AHome home = launchHome();
		album(home, 0, 1).performClick();
		Intent audio = shadowOf(home).getNextStartedActivity();
		assertEquals(AAudio.class.getName(), audio.getComponent().getClassName());
		// Album 1 of row 0 is passed both by name and by position 1, and the whole category is
		// parcelled in the Album extra.
		assertEquals("Mantra Jaap", audio.getStringExtra("AlbumName"));
		assertEquals(1, audio.getIntExtra("position", -1));
		ArrayList<HomeData_Entity> category = audio.getParcelableArrayListExtra("Album");
		// The category keeps its data URL on the test server and its three albums.
		assertEquals("http://127.0.0.1:18080/audio.json", category.get(0).getDataUrl());
		assertEquals(3, category.get(0).getSubData().size());

		album(home, 1, 0).performClick();
		// Each tap queues one intent, which is read and removed here, so the next read sees only
		// the next tap's intent.
		assertEquals(AVideo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		album(home, 2, 0).performClick();
		assertEquals(AGanesh_Name.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// The category's heading opens it at its first album.
		((LinearLayout) home.findViewById(R.id.xlinlayScrollParent)).getChildAt(1).findViewById(R.id.xrellayMenuItem).performClick();
		Intent video = shadowOf(home).getNextStartedActivity();
		assertEquals("Utsav Videos", video.getStringExtra("AlbumName"));
		assertEquals(0, video.getIntExtra("position", -1));
	}

	@Test
	public void newerServerVersionIsDownloadedCachedAndStored() throws Exception {
		AHome home = launchHome();
		// Bhajan Mala appears only in the server's data, so seeing it shows that the download was
		// used.
		assertTrue(shown(home.getWindow().getDecorView()).contains("Bhajan Mala"));
		// The downloaded version is stored in preferences as 2.0.
		assertEquals(2.0f, PreferenceManager.getDefaultSharedPreferences(home).getFloat("VERSION", 0), 0f);
		// The downloaded data is also cached under the app's folder in external storage.
		assertTrue(new File(android.os.Environment.getExternalStorageDirectory()
				+ "/Android/data/" + home.getPackageName() + "/cache/home.json").exists());
	}

	@Test
	public void withTheServerDownTheSeededCopyIsShownFromInternalStorage() throws Exception {
		// The server is stopped and set to null so the base class does not stop it again.
		server.stop();
		server = null;
		AHome home = launchHome();
		// Without the server, the home screen fills its three rows from the copy seeded in
		// internal storage, which has Mantra Jaap but not Bhajan Mala.
		waitFor(() -> ((LinearLayout) home.findViewById(R.id.xlinlayScrollParent)).getChildCount() == 3);
		assertTrue(shown(home.getWindow().getDecorView()).contains("Mantra Jaap"));
		assertFalse(shown(home.getWindow().getDecorView()).contains("Bhajan Mala"));
		assertTrue(new File(home.getFilesDir(), "home.json").exists());
	}

	@Test
	public void versionCheckFallsBackToTheCacheUnlessTheServerHasANewerVersion() {
		android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
		DataParser parser = new DataParser(context, "Version", "http://127.0.0.1:18080/home.json", "home.json");
		// With VERSION stored as 2, as a download leaves it, version.json does not count as newer.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("VERSION", 2f).commit();
		assertFalse(parser.checkForNewVersion("http://127.0.0.1:18080/version.json", "Version"));
		// A file without a version list is no newer version.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("VERSION", 0f).commit();
		// Even with VERSION at 0, a file that has no version list under the key gives false.
		assertFalse(parser.checkForNewVersion("http://127.0.0.1:18080/audio.json", "Version"));
		server.stop();
		server = null;
		// With the server down, the check returns false and leaves the stored VERSION at 0.
		assertFalse(parser.checkForNewVersion("http://127.0.0.1:18080/version.json", "Version"));
		assertEquals(0f, PreferenceManager.getDefaultSharedPreferences(context).getFloat("VERSION", -1), 0f);
	}

	@Test
	public void assetSeedGoesToExternalOrInternalStorageAndResetsTheVersion() {
		android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
		// VERSION is set to 3 first, so that the asset copy's reset to 0 can be seen.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("VERSION", 3f).commit();
		DataParser parser = new DataParser(context, "Audio.json", "", "Audio.json");
		// The asset copy is written to the external cache folder named after the package.
		assertTrue(parser.copyFileFromAssets("Audio.json"));
		assertTrue(new File(android.os.Environment.getExternalStorageDirectory(),
				"Android/data/" + context.getPackageName() + "/cache/Audio.json").exists());
		assertEquals(0f, PreferenceManager.getDefaultSharedPreferences(context).getFloat("VERSION", -1), 0f);
		assertTrue(parser.copyAssetToInternalStorage("Audio.json"));
		assertTrue(new File(context.getFilesDir(), "Audio.json").length() > 0);
		// An asset that does not exist makes the internal copy return false.
		assertFalse(new DataParser(context, "x", "", "missing.json").copyAssetToInternalStorage("missing.json"));
	}

	@Test
	public void menuOpensFeedbackAboutUsAndShare() throws Exception {
		AHome home = launchHome();
		// Feedback starts the rate dialog activity by class name, passing the package name, the
		// app name and the feedback title as extras.
		home.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_feedback));
		Intent rate = shadowOf(home).getNextStartedActivity();
		assertEquals("com.winjit.rateus.RateDialog", rate.getComponent().getClassName());
		assertEquals(home.getPackageName(), rate.getStringExtra("packagename"));
		assertEquals(home.getString(R.string.app_name), rate.getStringExtra("Appname"));
		assertEquals("Feedback & Rating", rate.getStringExtra("FeedbackString"));

		home.onOptionsItemSelected(new RoboMenuItem(R.id.action_about_us));
		assertEquals(AaboutUs.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// Sharing wraps a text intent, whose text names the app, in a chooser.
		home.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_app));
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.app_name)));

		// Favourites is handled and returns true, but it starts no screen.
		assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.action_favourites)));
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeExiting() throws Exception {
		AHome home = launchHome();
		home.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The negative button dismisses the dialog and leaves home running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The positive button finishes home.
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void timerKeepsMusicPlayingInStepWithThePlayer() throws Exception {
		AHome home = launchHome();
		// The shared player is started directly, without any player screen.
		ABase.mediaPlayer.setDataSource("http://127.0.0.1:18080/songs/morya.mp3");
		ABase.mediaPlayer.prepare();
		ABase.mediaPlayer.start();
		// Each 1.1 s advance of the clock gives the home screen's timer a tick to copy the
		// player's playing state into ABase.musicPlaying.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(ABase.musicPlaying);
		ABase.mediaPlayer.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertFalse(ABase.musicPlaying);
		assertNotNull(home);
	}
}
