/*
 * Tests two MobyiUtils checks: isNetworkConnection against active network states set on the shadow
 * connectivity manager, and isTablet against screen-size qualifiers. Each network case changes one
 * condition. No active network, a disconnected state or an unavailable network each gives false,
 * and only the connected, available one gives true.
 */
package com.selvanor.cookiesandbiscuitrecipes.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MobyiUtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void networkCountsOnlyWhenActiveAvailableAndConnected() {
		ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));

		connectivity.setActiveNetworkInfo(null);
		assertFalse(MobyiUtils.isNetworkConnection(context));
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, State.DISCONNECTED));
		assertFalse(MobyiUtils.isNetworkConnection(context));
		// Connected but marked unavailable, so the result is still false.
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, false, State.CONNECTED));
		assertFalse(MobyiUtils.isNetworkConnection(context));
		connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, State.CONNECTED));
		assertTrue(MobyiUtils.isNetworkConnection(context));
	}

	@Test
	public void tabletIsALargeOrExtraLargeScreen() {
		MobyiUtils utils = new MobyiUtils();
		// With the default qualifiers, isTablet is false.
		assertFalse(utils.isTablet(context));

		// Both large and xlarge screens count as a tablet.
		RuntimeEnvironment.setQualifiers("large");
		assertTrue(utils.isTablet(RuntimeEnvironment.getApplication()));
		RuntimeEnvironment.setQualifiers("xlarge");
		assertTrue(utils.isTablet(RuntimeEnvironment.getApplication()));
	}
}
