/*
 * Checks the names and video screens, each opened by open, which taps the first album of the given
 * home row and builds the screen that the tap started. Each test waits for its screen's list,
 * reads rows built from the adapter and taps items. It then feeds onHomeLoaded with data parsed by
 * Gson, to show that data for other albums, or empty data, leaves the list as it was.
 */
package com.solmevex.ganesh.hundred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solmevex.parser.DataContainerHome;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The names and video screens, each opened from its album on the home screen.
 */
public class NamesVideoTest extends AppTestBase {

	/**
	 * Row 1 holds video albums and row 2 holds names albums, and the caller casts the result to
	 * the screen type it expects.
	 */
	private static ABase open(int row) throws Exception {
		AHome home = launchHome();
		((ViewGroup) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.xlinlayScrollParent)).getChildAt(row)
				.findViewById(R.id.horscrollview)).getChildAt(0)).getChildAt(0).findViewById(R.id.RelativeLayout).performClick();
		return (ABase) startNext(home);
	}

	private static String text(View view, int id) {
		// The text is trimmed, so padding spaces in the layout's text do not affect the
		// comparison.
		return ((TextView) view.findViewById(id)).getText().toString().trim();
	}

	@Test
	public void namesListTheAlbumsNamesAndATapShowsItsDescription() throws Exception {
		AGanesh_Name names = (AGanesh_Name) open(2);
		waitFor(() -> names.adapter != null);
		ListView list = (ListView) names.findViewById(R.id.lv_name);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("1. Gajanana", text(list.getAdapter().getView(0, null, list), R.id.xtxtvwName));
		// Before any tap, the description shows the first name's text.
		assertEquals("The one with the face of an elephant.", text(names.findViewById(R.id.tv_Namedescription), R.id.tv_Namedescription));
		// A tap on position 3 replaces the description with that name's text.
		list.performItemClick(null, 3, 3);
		assertEquals("The one with a single tusk.", text(names.findViewById(R.id.tv_Namedescription), R.id.tv_Namedescription));

		// Only the album's own names are listed; a file without names changes nothing.
		names.onHomeLoaded(new Gson().fromJson("{\"ganeshaNames\":[{\"title\":\"Other\",\"artist\":\"Another album\"}]}", DataContainerHome.class));
		names.onHomeLoaded(new DataContainerHome());
		assertEquals(5, list.getAdapter().getCount());
		names.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_home));
		assertTrue(names.isFinishing());
	}

	@Test
	public void videosListTheAlbumsVideosAndATapOpensThePlayer() throws Exception {
		AVideo video = (AVideo) open(1);
		ListView list = (ListView) video.findViewById(R.id.lv_vsonglist);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Visarjan Procession", text(row, R.id.xtxtvwvSongTitle));
		assertEquals("Utsav Videos", text(row, R.id.xtxtvwvSongArtist));
		// The duration is shown as minutes and seconds.
		assertEquals("06:30", text(row, R.id.textViewvsongtime));

		list.performItemClick(row, 1, 1);
		// A tap opens the video URL with ACTION_VIEW for an outside player.
		Intent player = shadowOf(video).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, player.getAction());
		assertEquals("http://127.0.0.1:18080/videos/visarjan.mp4", player.getDataString());

		// Without an active network, a tap starts nothing and shows a toast.
		shadowOf((ConnectivityManager) video.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		list.performItemClick(row, 0, 0);
		assertNull(shadowOf(video).getNextStartedActivity());
		assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());

		// Videos of another album are not listed, and an empty file changes nothing.
		video.onHomeLoaded(new Gson().fromJson("{\"videos\":[{\"title\":\"Other\",\"artist\":\"Another album\"}]}", DataContainerHome.class));
		video.onHomeLoaded(new Gson().fromJson("{\"videos\":[]}", DataContainerHome.class));
		// artistVideos still holds only the album's two videos.
		assertEquals(2, video.artistVideos.size());
	}
}
