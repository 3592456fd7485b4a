/*
 * Exercises the audio player screen, opened by tapping the first album of the home screen's first
 * row, with songs streamed from the test server. Each test waits for the screen's song adapter,
 * then acts through clicks, the cover flow's listener or direct calls to the player callbacks
 * onCompletion and onError. Results are read from the shadow of the shared ABase.mediaPlayer, the
 * static PlayerState fields, the latest toast and rows built from the list adapter. The first
 * album lists Sukhkarta Dukhharta, Jai Ganesh Deva and Ganpati Bappa Morya at positions 0 to 2.
 */
package com.solmevex.ganesh.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevex.parser.HomeSubData_Entity;
import com.winjit.dm.DownloadManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import unnamed.PlayerState;

/**
 * The audio screen, opened from the first audio album on the home screen.
 */
public class AudioTest extends AppTestBase {

	AAudio audio;

	private AAudio openAudio() throws Exception {
		// The home screen is walked from its row container to row 0, then to that row's horizontal
		// scroller and album strip, and then to the first album's clickable layout.
		AHome home = launchHome();
		((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) home.findViewById(R.id.xlinlayScrollParent))
				.getChildAt(0).findViewById(R.id.horscrollview)).getChildAt(0)).getChildAt(0).findViewById(R.id.RelativeLayout).performClick();
		audio = (AAudio) startNext(home);
		// A non-null audioAdapter means the screen has loaded its song list.
		waitFor(() -> audio.audioAdapter != null);
		return audio;
	}

	private View row(int position) {
		ListView list = (ListView) audio.findViewById(R.id.lv_songlist);
		// Builds a new row view on each call, with no view to reuse, so the row reflects the
		// adapter's data at that moment.
		return list.getAdapter().getView(position, null, list);
	}

	private void click(int id) {
		audio.findViewById(id).performClick();
		// Idling runs the work that the click posted before the test checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertPlaying(String url) {
		// ShadowMediaPlayer records the source as a DataSource, so the expected URL is converted
		// the same way before the comparison.
		assertEquals(DataSource.toDataSource(url), shadowOf(ABase.mediaPlayer).getDataSource());
	}

	@Test
	public void coverFlowListsTheCategorysAlbumsAndSelectingOneListsItsSongs() throws Exception {
		openAudio();
		FancyCoverFlow coverFlow = (FancyCoverFlow) audio.findViewById(R.id.coverflow);
		// The category has three albums, and item 1 is the second of them.
		assertEquals(3, coverFlow.getAdapter().getCount());
		assertEquals("Mantra Jaap", ((HomeSubData_Entity) coverFlow.getAdapter().getItem(1)).getTitle());
		assertEquals(3, audio.audioAdapter.getCount());
		assertEquals("Sukhkarta Dukhharta", ((TextView) row(0).findViewById(R.id.xtxtvwSongTitle)).getText().toString());

		// Calling the listener with position 1 selects the second album, and the list then holds
		// that album's two songs.
		coverFlow.getOnItemSelectedListener().onItemSelected(coverFlow, null, 1, 1);
		assertEquals(2, audio.audioAdapter.getCount());
		// A click on position 2 switches the list to the third album, whose first song then
		// appears in row 0.
		coverFlow.performItemClick(null, 2, 2);
		assertEquals("Shri Ganesh Bhajan", ((TextView) row(0).findViewById(R.id.xtxtvwSongTitle)).getText().toString());
	}

	@Test
	public void rowTapStreamsTheSongAndTheControlsPlayPauseAndWrap() throws Exception {
		openAudio();
		row(2).performClick();
		waitFor(() -> ABase.mediaPlayer.isPlaying());
		assertPlaying("http://127.0.0.1:18080/songs/morya.mp3");
		assertEquals("Ganpati Bappa Morya", ((TextView) audio.findViewById(R.id.tv_songname)).getText().toString());
		// 00:10 is the 10 000 ms length that every source gets from the base class.
		assertEquals("00:10", ((TextView) audio.findViewById(R.id.tv_endtime)).getText().toString());
		// Advancing the clock 2.1 s moves the elapsed time shown to 00:02, counted in whole
		// seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals("00:02", ((TextView) audio.findViewById(R.id.tv_strttime)).getText().toString());

		click(R.id.iv_play);
		assertFalse(ABase.mediaPlayer.isPlaying());
		click(R.id.iv_play);
		assertTrue(ABase.mediaPlayer.isPlaying());

		// From the last song, at index 2, next wraps to index 0, and previous then wraps back to
		// index 2.
		click(R.id.iv_next);
		assertPlaying("http://127.0.0.1:18080/songs/sukhkarta.mp3");
		click(R.id.iv_prev);
		assertPlaying("http://127.0.0.1:18080/songs/morya.mp3");
	}

	@Test
	public void shuffleAndRepeatExcludeEachOther() throws Exception {
		openAudio();
		click(R.id.iv_shuffle);
		assertTrue(PlayerState.isShuffleOn);
		assertEquals("Shuffle : ON", ShadowToast.getTextOfLatestToast());
		click(R.id.iv_lopp);
		assertTrue(PlayerState.isRepeatOn);
		assertFalse(PlayerState.isShuffleOn);
		assertEquals("Repeat : ON", ShadowToast.getTextOfLatestToast());
		click(R.id.iv_shuffle);
		assertFalse(PlayerState.isRepeatOn);
		click(R.id.iv_shuffle);
		assertEquals("Shuffle : OFF", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void completionMovesOnOrRepeatsAndErrorsRetryThreeTimes() throws Exception {
		openAudio();
		row(1).performClick();
		waitFor(() -> ABase.mediaPlayer.isPlaying());
		// Calling onCompletion directly acts as the end of the song. With repeat off, the player
		// moves from row 1 to row 2.
		audio.onCompletion(ABase.mediaPlayer);
		waitFor(() -> ABase.mediaPlayer.isPlaying());
		assertPlaying("http://127.0.0.1:18080/songs/morya.mp3");
		click(R.id.iv_lopp);
		// With repeat on, the end of morya.mp3 starts the same song again.
		audio.onCompletion(ABase.mediaPlayer);
		waitFor(() -> ABase.mediaPlayer.isPlaying());
		assertPlaying("http://127.0.0.1:18080/songs/morya.mp3");

		// Each of the first three errors raises the retry count by one. The fourth error resets
		// the count to 0 and reports the failure in a toast.
		for (int i = 1; i <= 3; i++) {
			audio.onError(ABase.mediaPlayer, 1, 0);
			assertEquals(i, PlayerState.errorRetryCount);
		}
		audio.onError(ABase.mediaPlayer, 1, 0);
		assertEquals(0, PlayerState.errorRetryCount);
		assertEquals("Failed to fetch data please try again", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpShowsOnceAndTheToolbarAndMenuCloseTheScreen() throws Exception {
		openAudio();
		// The first opening of the audio screen also started the help screen, which a single touch
		// closes.
		ShowHelpActivity help = (ShowHelpActivity) startNext(audio);
		help.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(help.isFinishing());
		Toolbar toolbar = (Toolbar) audio.findViewById(R.id.toolbar);
		// The toolbar's ImageButton child is its navigation button, and clicking it finishes the
		// audio screen.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		assertTrue(audio.isFinishing());

		AAudio again = Robolectric.buildActivity(AAudio.class, audio.getIntent()).setup().get();
		waitFor(() -> again.audioAdapter != null);
		// A second screen built from the same intent starts no help screen, so help is shown only
		// once.
		assertNull(shadowOf(again).getNextStartedActivity());
		again.onOptionsItemSelected(new RoboMenuItem(R.id.action_home));
		assertTrue(again.isFinishing());
	}

	@Test
	public void downloadButtonSavesTheSongAndItsRowThenPlaysTheLocalCopy() throws Exception {
		openAudio();
		String url = "http://127.0.0.1:18080/songs/jai_ganesh.mp3";
		ConnectivityManager connectivity = (ConnectivityManager) audio.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network, the download tap only shows a toast and nothing is queued.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		row(1).findViewById(R.id.ximgvwDownload).performClick();
		assertEquals("Internet connection not available", ShadowToast.getTextOfLatestToast());
		assertEquals(DownloadManager.Status.NONE, audio.getDownloadManager().getStatus(url));

		shadowOf(connectivity).setActiveNetworkInfo(network);
		row(1).findViewById(R.id.ximgvwDownload).performClick();
		waitFor(() -> audio.getDownloadManager().getStatus(url) == DownloadManager.Status.COMPLETE);
		// The saved copy has the same length as the served file.
		assertEquals(new File("stubs/content/songs/jai_ganesh.mp3").length(), new File(audio.getDownloadManager().getFilePath(url)).length());
		// The clock is moved on 1.1 s before the row is rebuilt. The row then hides its download
		// button and shows the downloaded mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(View.GONE, row(1).findViewById(R.id.ximgvwDownload).getVisibility());
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.ximgvwDownloaded).getVisibility());

		// The downloaded row's own play control plays from the downloaded songs only.
		row(1).findViewById(R.id.ximgvwDownloaded).performClick();
		waitFor(() -> ABase.mediaPlayer.isPlaying());
		// Playing the downloaded row builds a local list that holds only the one downloaded song.
		assertEquals(1, PlayerState.audioList.size());
		assertTrue(PlayerState.isLocalSource);
		assertEquals("Jai Ganesh Deva", ((TextView) audio.findViewById(R.id.tv_songname)).getText().toString());
	}
}
