/*
 * Runnable that passes COMPLETE and the held downloader itself to the downloader's listener; it
 * does nothing when no listener is set.
 */
package unnamed;

import com.winjit.dm.Downloader;
import com.winjit.dm.Downloader.DownloadStatus;

/**
 * Notifies the listener that the download is complete.
 */

public class CompleteNotifyRunnable implements Runnable
{
	final Downloader downloader;

	public CompleteNotifyRunnable(Downloader downloader)
	{
		this.downloader=downloader;
	}

	public void run()
	{
		if(downloader.listener != null)
			downloader.listener.onStatusChanged(DownloadStatus.COMPLETE, downloader);
	}
}
