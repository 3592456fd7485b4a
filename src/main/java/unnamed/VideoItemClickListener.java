/*
 * Item click listener for the video list. It checks the network through the activity's helper,
 * then starts a view intent for the tapped video's URL.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.solmevex.ganesh.hundred.AVideo;

/**
 * A tap on a video opens its URL in a video player app; without network it tells the user so.
 */
public class VideoItemClickListener implements AdapterView.OnItemClickListener {

	final AVideo activity;

	public VideoItemClickListener(AVideo activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!activity.appHelper.isNetworkAvailable()) {
			activity.appHelper.showNoInternetToast();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(activity.artistVideos.get(position).getUrl()), "video/*");
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			activity.appHelper.showToast("No video player found");
		}
	}
}
