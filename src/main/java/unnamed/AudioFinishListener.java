/*
 * Binds CloseScreenListener to the audio screen, adding only a constructor.
 */
package unnamed;

import com.solmevex.ganesh.hundred.AAudio;

/**
 * The toolbar's home button closes the audio screen.
 */
public class AudioFinishListener extends CloseScreenListener {

	public AudioFinishListener(AAudio activity) {
		super(activity);
	}
}
