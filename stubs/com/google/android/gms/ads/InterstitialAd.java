/*
 * Stand-in for the ad network's interstitial ad, which is not part of this build: show() puts up a
 * plain "Advertisement" dialog with a Close button instead of a real ad.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {
	private final Context context;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * Shows a dialog without loadAd, unlike the real class, which shows only a loaded ad.
	 */
	public void show() {
		new AlertDialog.Builder(context).setMessage("Advertisement")
				.setNeutralButton("Close", null).show();
	}
}
