/*
 * Switch handler for the auto-start option. It saves the choice as the string "true" or "false",
 * shows a short toast centred on screen, and copies the choice into the static
 * DownloadManager.autoStart flag. The stored manager reference is never read here.
 */
package unnamed;

import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.winjit.dm.DownloadManager;

public class AutoStartCheckedListener implements
		CompoundButton.OnCheckedChangeListener
{
	final DownloadManager manager;

	public AutoStartCheckedListener(DownloadManager manager)
	{
		this.manager=manager;
	}
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
		{
			DownloadManager.preferences.setAutoStart("true");
			Toast toast = Toast.makeText(DownloadManager.context, "AutoStart enabled", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			DownloadManager.autoStart = true;
		}
		else
		{
			DownloadManager.preferences.setAutoStart("false");
			Toast toast = Toast.makeText(DownloadManager.context, "AutoStart disabled", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			DownloadManager.autoStart = false;
		}
	}
}
