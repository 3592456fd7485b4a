/*
 * Ad listener that switches the activity's banner view between visible and gone, depending on
 * whether the ad request succeeded.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.solmevex.ganesh.hundred.ABase;

/**
 * Shows the banner only once an ad has loaded; without an ad it stays out of the way.
 */
public class BannerAdListener extends AdListener {

	final ABase activity;

	public BannerAdListener(ABase activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.bannerAd.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// GONE rather than INVISIBLE, so a failed banner takes no layout space.
		activity.bannerAd.setVisibility(View.GONE);
	}
}
