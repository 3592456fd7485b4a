/*
 * Repeating progress refresher for one downloader's row. Each message, while the status is
 * DOWNLOADING, updates the status text, bar, percentage and size text, refreshes statistics and
 * reports progress to the listener. It then reposts the downloader's progress runnable after 1000
 * ms. Once the status changes, it stops reposting, so the loop ends.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.winjit.dm.DownloadManager;
import com.winjit.dm.Downloader;
import com.winjit.dm.Downloader.DownloadStatus;

public class ProgressUpdateHandler extends Handler 
{

	final Downloader downloader;
	
	public ProgressUpdateHandler(Downloader downloader) 
	{
		this.downloader = downloader;
	}
	 public void handleMessage(Message msg) 
	 {
		 if(Downloader.statusOf(downloader) == DownloadStatus.DOWNLOADING)
		 {
			 downloader.statusText.setText(downloader.getStatus() + "");
			 downloader.progressBar.setProgress((int)downloader.getProgress());
			 int progress = (int)downloader.getProgress();
			 downloader.percentText.setText(progress + "%");
			 // A total size of -1 is shown as 0, e.g. "1.2 MB / 0".
			 downloader.sizeText.setText(DownloadManager.formatSize(downloader.getDownloadedSize())+ " / " + DownloadManager.formatSize(downloader.getTotalSize() == -1 ? 0 : downloader.getTotalSize())); 
			 downloader.refreshStats();
			 downloader.listener.onProgress(progress, downloader.getId());
			 // The repost keeps the loop running about once a second.
			 Downloader.progressHandlerOf(downloader).postDelayed(Downloader.progressRunnableOf(downloader), 1000);
		 }
	 }
}
