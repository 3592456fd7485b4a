/*
 * Ad listener for the activity's interstitial that shows it as soon as loading completes.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.solmevex.ganesh.hundred.ABase;

/**
 * Shows the interstitial ad once it has loaded; when none loads, nothing is shown.
 */
public class DialogHost extends AdListener {

	final ABase activity;

	public DialogHost(ABase activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		// Checked again because show needs a loaded ad.
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		}
	}
}
