/*
 * Runnable that asks the held manager to process its queue each time it runs.
 */
package unnamed;

import com.winjit.dm.DownloadManager;

public class QueueRunnable implements Runnable
{
	
	final DownloadManager manager;
	public QueueRunnable(DownloadManager manager)
	{
		this.manager = manager;
	}
	public void run()
	{
		manager.processQueue();

	}
}
