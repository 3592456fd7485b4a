package unnamed;

import android.content.DialogInterface;

import com.solmevex.ganesh.hundred.AaboutUs;

/**
 * "No" closes the redirect dialog and stays on About Us.
 */
public class AboutDismissListener implements DialogInterface.OnClickListener {

	final AaboutUs activity;

	public AboutDismissListener(AaboutUs activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
