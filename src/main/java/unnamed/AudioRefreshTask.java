/*
 * Posted as a Runnable so the audio screen's song adapter redraws every row; a null adapter makes
 * the run do nothing.
 */
package unnamed;

import com.solmevex.ganesh.hundred.AAudio;

/**
 * Redraws the song list, so rows show their new download state.
 */
public class AudioRefreshTask implements Runnable {

	final AAudio activity;

	public AudioRefreshTask(AAudio activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.audioAdapter != null) {
			activity.audioAdapter.notifyDataSetChanged();
		}
	}
}
