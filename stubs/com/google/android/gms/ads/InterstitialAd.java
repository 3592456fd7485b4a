// Stand-in for AdMob's InterstitialAd: a full-screen ad that never loads (no ad server is
// reachable) and tells its listener that no ad was found.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Reports ERROR_CODE_NO_FILL on the main thread to the listener set at that time.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	/**
	 * No ad is ever served, so none is ever loaded.
	 */
	public boolean isLoaded() {
		// This is a fixed false in this stub. AdMob's InterstitialAd returns true once an ad has
		// loaded.
		return false;
	}

	/**
	 * Shows nothing, since no ad is ever loaded.
	 */
	public void show() {
	}
}
