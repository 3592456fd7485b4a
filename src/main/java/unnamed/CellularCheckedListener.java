/*
 * Switch handler for downloading over cellular data. It saves the choice, shows a centred toast
 * and updates the static cellularDownload flag. On a mobile connection it also resumes or pauses
 * all downloads.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.winjit.dm.DownloadManager;

public class CellularCheckedListener implements
		CompoundButton.OnCheckedChangeListener
{
	final DownloadManager manager;
	public CellularCheckedListener(DownloadManager manager)
	{
		this.manager = manager;
	}
	/**
	 * Saves the choice as a string and mirrors it into the static flag. Only on a mobile
	 * connection (ConnectivityManager.TYPE_MOBILE) does it also resume or pause every download.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			DownloadManager.preferences.setCellularDownload("true");
			Toast toast = Toast.makeText(DownloadManager.context, "Download on cellular network enabled",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			DownloadManager.cellularDownload = true;
			if (DownloadManager.connectionType == ConnectivityManager.TYPE_MOBILE && DownloadManager.cellularDownload)
			{
				DownloadManager.resumeAll();
			}
		}
		else
		{
			DownloadManager.preferences.setCellularDownload("false");
			Toast toast = Toast.makeText(DownloadManager.context, "Download on cellular network disabled",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			DownloadManager.cellularDownload = false;
			// On any connection type other than mobile, turning the option off leaves running
			// downloads untouched.
			if (DownloadManager.connectionType == ConnectivityManager.TYPE_MOBILE)
			{
				manager.pauseAll();
			}
		}
	}

}
