/*
 * Refreshes the manager's queue and completed counters from the static downloads list and
 * completed count. It then shows the pause-all button and has the manager refresh its controls.
 */
package unnamed;

import android.view.View;

import com.winjit.dm.DownloadManager;

public class UpdateCountsRunnable implements Runnable
{
	final DownloadManager manager;

	public UpdateCountsRunnable(DownloadManager manager)
	{
		this.manager = manager;
	}

	public void run()
	{
		manager.queueCountText.setText("" + DownloadManager.downloads.size());
		manager.completedCountText.setText("" + DownloadManager.completedCount);
		DownloadManager.pauseAllButton.setVisibility(View.VISIBLE);
		manager.refreshControls();
	}
}
