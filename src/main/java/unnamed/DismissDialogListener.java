/*
 * Dialog button listener that only dismisses the dialog; the activity it holds is never used here,
 * so the screen keeps running.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmevex.ganesh.hundred.ABase;

/**
 * "No. Continue": closes the dialog and stays on the screen.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {

	final ABase activity;

	public DismissDialogListener(ABase activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
