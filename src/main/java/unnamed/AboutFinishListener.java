/*
 * Binds CloseScreenListener to the About Us screen, adding only a constructor.
 */
package unnamed;

import com.solmevex.ganesh.hundred.AaboutUs;

/**
 * The toolbar's back button closes the About Us screen.
 */
public class AboutFinishListener extends CloseScreenListener {

	public AboutFinishListener(AaboutUs activity) {
		super(activity);
	}
}
