/*
 * Binds DismissDialogListener to the About Us screen, adding only a constructor.
 */
package unnamed;

import com.solmevex.ganesh.hundred.AaboutUs;

/**
 * "No" closes the redirect dialog and stays on About Us.
 */
public class AboutDismissListener extends DismissDialogListener {

	public AboutDismissListener(AaboutUs activity) {
		super(activity);
	}
}
