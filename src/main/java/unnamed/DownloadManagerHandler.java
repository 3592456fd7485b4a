/*
 * Handler bound to a manager whose handleMessage is empty, so every message sent to it is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.winjit.dm.DownloadManager;

public class DownloadManagerHandler extends Handler 
{

	final DownloadManager manager;
	
	public DownloadManagerHandler(DownloadManager manager) 
	{
		this.manager = manager;
	}
	
    public void handleMessage(Message msg) 
    {
    }
}
