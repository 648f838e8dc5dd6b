// Stand-in for the ad SDK's listener: the app overrides onAdLoaded, which the stand-in ads never call.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
