/*
 * Picks the pause-all icon from the states of the queued downloads. PAUSED and ERROR count as
 * paused, and DOWNLOADING as downloading. If every download is paused, it shows the resume icon
 * and sets pauseState to 1; if every one is downloading, it shows the pause icon and sets
 * pauseState to 0; a mix leaves both unchanged.
 */
package unnamed;

import com.winjit.dm.DownloadManager;
import com.winjit.dm.Downloader.DownloadStatus;

public class UpdateIconRunnable implements Runnable
{
	final DownloadManager manager;

	public UpdateIconRunnable(DownloadManager manager)
	{
		this.manager = manager;
	}

	public void run()
	{
		int PausedCount = 0, downloadingCount = 0;
		for (int i = 0; i < DownloadManager.downloads.size(); i++)
		{
			if (DownloadManager.downloads.get(i).getStatus() == DownloadStatus.PAUSED || DownloadManager.downloads.get(i).getStatus() == DownloadStatus.ERROR)
				PausedCount++;
			else if (DownloadManager.downloads.get(i).getStatus() == DownloadStatus.DOWNLOADING)
				downloadingCount++;
		}

		if (PausedCount == DownloadManager.downloads.size())
		{
			DownloadManager.pauseAllButton.setImageResource(DrawableResources.resume_icon);
			DownloadManager.pauseState = 1;
		}
		// With an empty list, both counts equal the size 0, so both branches run and this later
		// one wins: pause icon and pauseState 0.
		if (downloadingCount == DownloadManager.downloads.size())
		{
			DownloadManager.pauseAllButton.setImageResource(DrawableResources.pause_icon);
			DownloadManager.pauseState = 0;
		}

	}
}
