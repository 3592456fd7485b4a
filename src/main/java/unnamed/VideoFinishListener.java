/*
 * Narrows CloseScreenListener to the video screen, so a click finishes AVideo.
 */
package unnamed;

import com.solmevex.ganesh.hundred.AVideo;

/**
 * The toolbar's home button closes the video screen.
 */
public class VideoFinishListener extends CloseScreenListener {

	public VideoFinishListener(AVideo activity) {
		super(activity);
	}
}
