package unnamed;

import com.winjit.dm.Downloader;

/**
 * Shows the resume icon and refreshes the status text.
 */

public class ResumeStateRunnable implements Runnable
{
	final Downloader downloader;

	public ResumeStateRunnable(Downloader downloader)
	{
		this.downloader = downloader;

	}

	@Override
	public void run()
	{
		// Only the icon and the status text change; button visibility is left as it is.
		downloader.pauseButton.setImageResource(DrawableResources.resume_icon);
		downloader.statusText.setText(downloader.getStatus() + "");
	}
}
