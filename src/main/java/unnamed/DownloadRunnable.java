/*
 * Calls DownloadActivity.refreshProgress for its activity, but only while that activity's
 * downloadHandler is non-null.
 */
package unnamed;

import com.winjit.dm.DownloadActivity;

public class DownloadRunnable implements Runnable {
	final DownloadActivity activity;
	public DownloadRunnable(DownloadActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void run() {
		if(activity.downloadHandler != null)
		{
			DownloadActivity.refreshProgress(activity);
		}
		
	}
	

}
