package unnamed;

import android.view.View;

import com.winjit.dm.DownloadManager;

/**
 * Receives a song row's actions from AudioListAdapter, and the download manager's progress and
 * status for each song URL.
 */
public interface DownloadCallback {

	/**
	 * Called on the main thread whenever a download's percentage grows.
	 */
	void onDownloadProgress(String url, int progress);

	/**
	 * Called on the main thread when a download's status changes; path is the saved file, or null.
	 */
	void onDownloadStatus(DownloadManager.Status status, String url, String path);

	/**
	 * A row's download button (isFromDownload), the row itself (isFormList), or its play control
	 * (neither).
	 */
	void onSongAction(View actionView, int position, boolean isFromDownload, boolean isFormList);
}
