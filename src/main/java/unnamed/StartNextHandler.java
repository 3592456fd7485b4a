/*
 * Starts the next queued download. Message codes 10 and 11, the codes UrlDownloadTask sends after
 * finishing or cancelling, both start the first entry of the static downloads list with this
 * manager. Nothing starts if the list is empty, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.winjit.dm.DownloadManager;

public class StartNextHandler extends Handler
{
	final DownloadManager manager;
	
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		switch (msg.what)
		{
			case 10 :

				if (DownloadManager.downloads.size() > 0)
				{
					DownloadManager.startDownload(manager, DownloadManager.downloads.get(0));
				}

				break;
			case 11 :
				if (DownloadManager.downloads.size() > 0)
				{
					DownloadManager.startDownload(manager, DownloadManager.downloads.get(0));
				}
				break;
		}
	}
	public StartNextHandler(DownloadManager manager) 
	{
		this.manager = manager;
	}
}
