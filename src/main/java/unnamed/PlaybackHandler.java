package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solmevex.ganesh.hundred.AAudio;


/**
 * The Class PlaybackHandler.
 */
public class PlaybackHandler extends Handler{

	/**
	 * @uml.property  name="activity"
	 * @uml.associationEnd  
	 */
	final AAudio activity;
	
	/**
	 * Instantiates a new playback handler.
	 *
	 * @param activity the object to handle the corresponding tasks
	 */
	public PlaybackHandler(AAudio activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Only message 0 is handled, and the refresh is skipped unless the shared player
			// exists and is playing.
			if (AAudio.mediaPlayer != null && AAudio.mediaPlayer.isPlaying()) {
				AAudio.refreshProgress(activity);
			}
			break;
		}
	}
}
