/*
 * Switch handler for background downloading. It saves the choice as the string "true" or "false"
 * and shows a centred short toast. Unlike the auto-start and cellular listeners, it writes the
 * flag to the held manager's instance field backgroundDownload, not to a static field.
 */
package unnamed;

import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.winjit.dm.DownloadManager;

public class BackgroundCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final DownloadManager manager;
	public BackgroundCheckedListener(DownloadManager manager)
	{
		this.manager = manager;
	}
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			DownloadManager.preferences.setBackgroundDownload("true");
			Toast toast = Toast.makeText(DownloadManager.context, "Background download enabled", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			manager.backgroundDownload = true;
		}
		else
		{
			DownloadManager.preferences.setBackgroundDownload("false");
			Toast toast = Toast.makeText(DownloadManager.context, "Background download disabled", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			manager.backgroundDownload = false;
		}
	}

}
