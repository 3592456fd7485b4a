/*
 * Click listener built per album with its category, title and index. On a tap it chooses the
 * target activity by comparing the category with three string resources, then starts it.
 * HomeClickListener reuses it for category headings by passing the first album.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmevex.ganesh.hundred.AAudio;
import com.solmevex.ganesh.hundred.AGanesh_Name;
import com.solmevex.ganesh.hundred.AHome;
import com.solmevex.ganesh.hundred.AVideo;
import com.solmevex.ganesh.hundred.R;
import com.solmevex.parser.HomeData_Entity;

import java.util.ArrayList;

/**
 * Opens the screen that the album's category names (audio, video or names) with the extras that
 * screen reads: the category as "Album", the album title as "AlbumName" and its index as
 * "position". A category that names no screen opens nothing.
 */
public class HomeItemClickListener implements View.OnClickListener {

	final AHome activity;
	final String category;
	final String albumName;
	final int position;

	public HomeItemClickListener(AHome activity, String category, String albumName, int position) {
		this.activity = activity;
		this.category = category;
		this.albumName = albumName;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Class<?> screen;
		// Matching ignores case; for example, a category "AUDIO" still opens the audio screen when
		// the resource reads "Audio".
		if (category.equalsIgnoreCase(activity.getString(R.string.audio))) {
			screen = AAudio.class;
		} else if (category.equalsIgnoreCase(activity.getString(R.string.video))) {
			screen = AVideo.class;
		} else if (category.equalsIgnoreCase(activity.getString(R.string.ganeshaname))) {
			screen = AGanesh_Name.class;
		} else {
			return;
		}
		ArrayList<HomeData_Entity> album = new ArrayList<HomeData_Entity>();
		// The extra holds a one-element list with the whole category, so the target receives every
		// album of that category alongside the tapped album's title and index.
		album.add(activity.categoryMap.get(category));
		Intent intent = new Intent(activity, screen);
		intent.putParcelableArrayListExtra("Album", album);
		intent.putExtra("AlbumName", albumName);
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}
}
