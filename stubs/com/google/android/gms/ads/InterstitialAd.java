// Stand-in for the ad SDK's interstitial: there is no ad server here, so a load never brings an ad
// and the listener's onAdLoaded is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Unlike the SDK, never checks for a unit id.
	 */
	public void loadAd(AdRequest request) {
	}

	public void show() {
	}
}
