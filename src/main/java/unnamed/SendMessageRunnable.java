package unnamed;

import com.winjit.dm.Downloader;

/**
 * Update the UI to reflect current progress.
 */

public class SendMessageRunnable implements Runnable
{

	final Downloader downloader;

	public SendMessageRunnable(Downloader downloader)
	{
		this.downloader = downloader;
	}

	@Override
	public void run()
	{
		// The message content is unused; the handler acts on any message.
		Downloader.progressHandlerOf(downloader).sendEmptyMessage(0);
	}
}
