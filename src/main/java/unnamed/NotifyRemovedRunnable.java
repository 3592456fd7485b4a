package unnamed;

import com.winjit.dm.Downloader;

/**
 * Notifies the listener that the download was removed.
 */

public class NotifyRemovedRunnable implements Runnable
{
	final Downloader downloader;
	public NotifyRemovedRunnable(Downloader downloader)
	{
		this.downloader = downloader;
	}

	public void run()
	{
		// No null check, so the listener must be set before this runs.
		downloader.listener.onDownloadRemoved(downloader);
	}
}
