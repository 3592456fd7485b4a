/*
 * Each click passes the shared static floatingProgress to
 * DownloadManager.onFloatingProgressClicked; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.winjit.dm.DownloadManager;

public class ButtonClickListener implements View.OnClickListener
{
	
	public void onClick(View v)
	{
		DownloadManager.onFloatingProgressClicked(DownloadManager.floatingProgress);
	}
}
