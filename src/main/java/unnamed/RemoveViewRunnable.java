/*
 * Removes the child at a fixed index from the manager's download container. It does nothing if the
 * index is negative or out of range, or if the container is null at run time.
 */
package unnamed;

import com.winjit.dm.DownloadManager;

public class RemoveViewRunnable implements Runnable
{

	private final int index;

	final DownloadManager manager;
	
	public RemoveViewRunnable(DownloadManager manager,int index)
	{
		this.manager = manager;
		this.index = index;
	}

	public void run()
	{
		if (this.index >= 0 && manager.downloadContainer != null
				&& manager.downloadContainer.getChildCount() > index)
		{
			manager.downloadContainer.removeViewAt(index);
		}
	}
}
