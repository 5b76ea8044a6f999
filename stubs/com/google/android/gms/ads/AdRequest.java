// Stand-in for the ads SDK (no ad network here): every load fails with ERROR_CODE_NETWORK_ERROR
// unless a test's own call sets deliverAds.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	/** Off by default; only a test turns it on, to have loads deliver an ad. */
	public static boolean deliverAds;

	/** Runs later on the main looper, as the SDK reports its loads. */
	static void post(Runnable report) {
		new Handler(Looper.getMainLooper()).post(report);
	}

	/** Tells the listener, if any, whether the load delivered an ad. */
	static void report(AdListener listener) {
		if (listener == null) {
			return;
		}
		if (deliverAds) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
		}
	}

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
