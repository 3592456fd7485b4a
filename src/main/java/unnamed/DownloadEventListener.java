package unnamed;

import com.winjit.dm.Downloader.DownloadStatus;

/**
 * Receives status changes identified by tag, and titled events with a numeric code.
 */
public interface DownloadEventListener
{
	public void onStatusChanged(DownloadStatus downloadStatus, String tag,String message);

	public void reportEvent(String title, int event);
}
