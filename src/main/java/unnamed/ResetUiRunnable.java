/*
 * Returns the shared download UI to idle. It hides the pause-all button and floating view, zeroes
 * the tick counter and progress, shows the remaining download count, removes the manager's pending
 * update callback and marks the manager as not running.
 */
package unnamed;

import android.view.View;

import com.winjit.dm.DownloadManager;

public class ResetUiRunnable implements Runnable
{

	final DownloadManager manager;

	public ResetUiRunnable(DownloadManager manager)
	{
		this.manager = manager;
	}

	public void run()
	{
		DownloadManager.pauseAllButton.setVisibility(View.GONE);
		DownloadManager.progressTicks = 0;
		DownloadManager.handlerOf(manager).removeCallbacks(DownloadManager.updateRunnableOf(manager));
		DownloadManager.floatingProgress.setProgress(0);
		DownloadManager.floatingProgress.setText("" + DownloadManager.downloads.size());
		manager.speedText.setText("0 KB/s");
		manager.running = false;
		DownloadManager.floatingView.setVisibility(View.GONE);
	}
}
