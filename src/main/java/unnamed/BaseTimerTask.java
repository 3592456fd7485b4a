/*
 * One-second polling loop that copies the shared player's state into a static flag, on the given
 * activity's handler.
 */
package unnamed;

import com.solmevex.ganesh.hundred.ABase;

/**
 * Runs every second while a screen is resumed: keeps ABase.musicPlaying in step with the shared
 * player, then posts itself again.
 */
public class BaseTimerTask implements Runnable {

	final ABase activity;

	public BaseTimerTask(ABase activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			ABase.musicPlaying = ABase.mediaPlayer != null && ABase.mediaPlayer.isPlaying();
		} catch (IllegalStateException e) {
			ABase.musicPlaying = false;
		}
		// Each run schedules the next one, so a single post starts a loop that repeats every 1000
		// ms.
		activity.handler.postDelayed(this, 1000);
	}
}
