package unnamed;

import com.winjit.dm.Downloader;
import com.winjit.dm.Downloader.DownloadStatus;

/**
 * Receives progress and status events of individual downloads.
 */
public interface DownloaderListener
{
	/**
	 * Called on each update for individual download progress.
	 */
	public void onProgress(int progress, String id);

	/**
	 * Called when status changes for an individual download.
	 */
	public void onStatusChanged(DownloadStatus status, Downloader downloader);
	
	public void onDownloadStarted(Downloader downloader);

	/**
	 * NotifyRemovedRunnable calls this without a null check, so a listener must be set before
	 * removal.
	 */
	public void onDownloadRemoved(Downloader downloader);

	/**
	 * Signals that the queue contents changed.
	 */
	public void onQueueChanged();
 
}
