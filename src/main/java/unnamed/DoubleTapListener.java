/*
 * Handles double taps for a DownloadActivity. It clears the static DownloadManager.gestureEnabled
 * flag, forwards the tap to contentView when one is set, and reports the event as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.winjit.dm.DownloadActivity;
import com.winjit.dm.DownloadManager;

public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {

	final DownloadActivity activity;
	public DoubleTapListener(DownloadActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {

		DownloadManager.gestureEnabled=false;
		if(activity.contentView!=null)
		{
			activity.contentView.handleDoubleTap();
		}
		return true;
	}
}
