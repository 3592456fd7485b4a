package unnamed;

import com.winjit.dm.Downloader.DownloadStatus;

/**
 * Receives status changes identified by tag, and a download's percentage by file name.
 */
public interface DownloadEventListener
{
	public void onStatusChanged(DownloadStatus downloadStatus, String tag,String message);

	public void reportProgress(String fileName, int percent);
}
