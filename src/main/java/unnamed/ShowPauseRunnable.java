package unnamed;

import com.winjit.dm.Downloader;

/**
 * Update the UI to show the pause icon.
 */
public class ShowPauseRunnable implements Runnable {
	
	final Downloader downloader;
	
	public ShowPauseRunnable(Downloader downloader) {
		this.downloader = downloader;
	}

	/**
	 * Changes only the icon and the status text; the buttons keep their visibility.
	 */
	public void run() {
		downloader.statusText.setText(downloader.getStatus() + "");
		
		downloader.pauseButton.setImageResource(DrawableResources.pause_icon);
	}
}
