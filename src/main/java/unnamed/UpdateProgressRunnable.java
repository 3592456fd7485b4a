/*
 * Shows the floating view with the current download count and sets its progress to the manager's
 * overall progress cast to int. A negative overall progress leaves the previous value in place.
 */
package unnamed;

import android.view.View;

import com.winjit.dm.DownloadManager;

public class UpdateProgressRunnable implements Runnable
{
	final DownloadManager manager;

	public UpdateProgressRunnable(DownloadManager manager)
	{
		this.manager = manager;
	}

	public void run()
	{
		DownloadManager.floatingProgress.setText("" + DownloadManager.downloads.size());
		DownloadManager.floatingView.setVisibility(View.VISIBLE);
		if (manager.overallProgress >= 0)
		{
			DownloadManager.floatingProgress.setProgress((int) manager.overallProgress);
		}
	}
}
