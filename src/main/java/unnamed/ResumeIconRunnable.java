package unnamed;

import com.winjit.dm.Downloader;

/**
 * Update the UI to reflect pause.
 */
public class ResumeIconRunnable implements Runnable {
	
	final Downloader downloader;
	
	public ResumeIconRunnable(Downloader downloader) {
		this.downloader = downloader;
	}

	/**
	 * Icon and status only; the buttons keep their current visibility.
	 */
	public void run() {
		// show the icon
		downloader.pauseButton.setImageResource(DrawableResources.resume_icon);
		downloader.statusText.setText(downloader.getStatus() + "");
	}
}
