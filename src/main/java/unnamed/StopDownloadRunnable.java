/*
 * Runnable that calls stop on the held downloader each time it runs.
 */
package unnamed;

import com.winjit.dm.Downloader;

/**
 * Stops the download.
 */
public class StopDownloadRunnable implements Runnable {
	
	final Downloader downloader;

	public StopDownloadRunnable(Downloader downloader) {
		this.downloader = downloader;
	}

	public void run() {
		downloader.stop();
	}
}
