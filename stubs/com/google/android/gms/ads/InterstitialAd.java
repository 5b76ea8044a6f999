// Stand-in for the ads SDK (no ad network here): a full-screen ad that, once shown, reports
// itself closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.post(() -> {
			loaded = AdRequest.deliverAds;
			AdRequest.report(listener);
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		AdRequest.post(() -> listener.onAdClosed());
	}
}
