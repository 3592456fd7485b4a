/*
 * Runnable that passes CANCELLED and the held downloader to the downloader's listener; it does
 * nothing when no listener is set.
 */
package unnamed;

import com.winjit.dm.Downloader;
import com.winjit.dm.Downloader.DownloadStatus;

/**
 * Notifies the listener that the download was cancelled.
 */

public class NotifyCancelledRunnable implements Runnable
{
	final Downloader downloader;
	public NotifyCancelledRunnable(Downloader downloader)
	{
		this.downloader = downloader;
	}

	public void run()
	{
		if(downloader.listener != null)
		downloader.listener.onStatusChanged(DownloadStatus.CANCELLED, downloader);
	}
}
