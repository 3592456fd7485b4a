/*
 * Dialog button listener that dismisses the dialog and then finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmevex.ganesh.hundred.ABase;

/**
 * "Yes. Exit": closes the screen that asked, which leaves the app from the home screen.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {

	final ABase activity;

	public ExitDialogListener(ABase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed first, so the dialog is not left attached to a finishing window.
		dialog.dismiss();
		activity.finish();
	}
}
