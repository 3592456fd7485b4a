package unnamed;

import android.view.View;

import com.winjit.dm.Downloader;

/**
 * Update the UI to reflect pause.
 */
public class ShowResumeControlsRunnable implements Runnable {
	
	final Downloader downloader;

	public ShowResumeControlsRunnable(Downloader downloader) {
		this.downloader = downloader;
	}

	/**
	 * Ends in the same state as ShowResumeRunnable; only the order differs, with the icon set
	 * after visibility.
	 */
	public void run() {
		downloader.statusText.setText(downloader.getStatus() + "");
		
		// pause button is on an image, this is resume
		downloader.pauseButton.setVisibility(View.VISIBLE);
		
		// show the cancel button
		downloader.cancelButton.setVisibility(View.VISIBLE);

		// show the icon
		downloader.pauseButton.setImageResource(DrawableResources.resume_icon);
	}
}
