package unnamed;

import android.view.View;

import com.winjit.dm.Downloader;

/**
 * Actually update the UI to reflect pause.
 */
public class ShowResumeRunnable implements Runnable
{
	final Downloader downloader;

	public ShowResumeRunnable(Downloader downloader)
	{
		this.downloader = downloader;
	}

	/**
	 * Unlike ResumeIconRunnable, this also makes the pause and cancel buttons visible, so it works
	 * after they were hidden.
	 */
	public void run()
	{
		downloader.statusText.setText(downloader.getStatus() + "");

		// pause button is on an image, this is resume
		downloader.pauseButton.setVisibility(View.VISIBLE);
		downloader.pauseButton.setImageResource(DrawableResources.resume_icon);

		// show the cancel button
		downloader.cancelButton.setVisibility(View.VISIBLE);
	}
}
