/*
 * Dialog button handler. The positive button calls the manager's onDialogConfirmed; the negative
 * button and any other button code do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.winjit.dm.DownloadManager;

public class ConfirmDialogListener implements DialogInterface.OnClickListener
{
	final DownloadManager manager;
	public ConfirmDialogListener(DownloadManager manager)
	{
		this.manager = manager;
	}
	public void onClick(DialogInterface dialog, int which)
	{

		switch (which)
		{
		case DialogInterface.BUTTON_POSITIVE:

			manager.onDialogConfirmed();
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			// No button clicked
			break;
		}
	}

}
