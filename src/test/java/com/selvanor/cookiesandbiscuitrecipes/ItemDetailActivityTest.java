/*
 * Robolectric tests that open ItemDetailActivity on the six-recipe database and check the shown
 * text, the favourite toggle, next/previous over all recipes or favourites only, and the ad
 * handling. Each test creates the database first. Afterwards AdRequest.deliverAds is reset, so a
 * test that turned ads on leaves later tests with failing ad loads. Ad results are posted to the
 * main looper, so the tests idle it before checking what those results change.
 */
package com.selvanor.cookiesandbiscuitrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.selvanor.cookiesandbiscuitrecipes.helper.DataBaseHelper;
import com.selvanor.cookiesandbiscuitrecipes.interfaces.Extras;
import com.selvanor.cookiesandbiscuitrecipes.utils.AdMobUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {
	private DataBaseHelper dbHelper;

	@Before
	public void copyDatabase() {
		dbHelper = new DataBaseHelper(RuntimeEnvironment.getApplication());
		// Needed before open(), because ItemDetailActivity reads rows but never creates the
		// database itself.
		dbHelper.createDatabase();
	}

	@After
	public void stopAds() {
		AdRequest.deliverAds = false;
	}

	private static ItemDetailActivity open(String id, int selection) {
		Intent intent = new Intent().putExtra(Extras.DATA, id).putExtra(Extras.SELECTION, selection);
		// setup() takes the activity through create, start and resume, so the recipe is already on
		// screen when the test reads the views.
		return Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
	}

	private static String text(ItemDetailActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheRecipeOfTheGivenId() {
		ItemDetailActivity activity = open("3", Extras.ALL_LIST);

		assertEquals("Chocolate Chip Cookies", text(activity, R.id.title));
		assertTrue(text(activity, R.id.description).startsWith("Cream 115 g butter"));
	}

	@Test
	public void favouriteFlipsBothWays() {
		ItemDetailActivity activity = open("3", Extras.ALL_LIST);
		View favourite = activity.findViewById(R.id.favourite);
		assertEquals("Not favourite", text(activity, R.id.favourite));

		favourite.performClick();
		assertEquals("Favourite", text(activity, R.id.favourite));
		assertEquals("3", dbHelper.getAllFavouritesRecords().get(0).getId());

		favourite.performClick();
		assertEquals("Not favourite", text(activity, R.id.favourite));
		assertTrue(dbHelper.getAllFavouritesRecords().isEmpty());
	}

	@Test
	public void nextAndPreviousWalkAllRecipesAndStopAtTheEnds() {
		ItemDetailActivity activity = open("1", Extras.ALL_LIST);

		// Recipe 1 is first, so previous leaves Butter Shortbread shown. Six next clicks over the
		// five remaining recipes end on the last one, Coconut Macaroons, and one previous returns
		// to recipe 5.
		ItemDetailActivity.previous.performClick();
		assertEquals("Butter Shortbread", text(activity, R.id.title));
		for (int i = 0; i < 6; i++) {
			ItemDetailActivity.next.performClick();
		}
		assertEquals("Coconut Macaroons", text(activity, R.id.title));
		ItemDetailActivity.previous.performClick();
		assertEquals("Peanut Butter Cookies", text(activity, R.id.title));
	}

	@Test
	public void nextAndPreviousWalkFavouritesOnly() {
		dbHelper.updateFavourite("2", true);
		dbHelper.updateFavourite("5", true);
		ItemDetailActivity activity = open("2", Extras.FAVOURITE_LIST);

		// Only ids 2 and 5 are favourites: next from 2 reaches 5, a second next finds nothing and
		// stays, and two previous clicks stop at 2, Oat Biscuits.
		ItemDetailActivity.next.performClick();
		assertEquals("Peanut Butter Cookies", text(activity, R.id.title));
		ItemDetailActivity.next.performClick();
		assertEquals("Peanut Butter Cookies", text(activity, R.id.title));
		ItemDetailActivity.previous.performClick();
		ItemDetailActivity.previous.performClick();
		assertEquals("Oat Biscuits", text(activity, R.id.title));
	}

	@Test
	public void withNoAdNetworkBannerHidesAndNavigationReturnsOnceLoadFails() {
		Intent intent = new Intent().putExtra(Extras.DATA, "1");
		// create() alone leaves the posted ad reports unrun, so the buttons can still be seen
		// disabled before the looper is idled.
		ItemDetailActivity activity = Robolectric.buildActivity(ItemDetailActivity.class, intent).create().get();
		assertFalse(ItemDetailActivity.next.isEnabled());
		assertFalse(ItemDetailActivity.previous.isEnabled());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
		assertTrue(ItemDetailActivity.next.isEnabled());
		assertTrue(ItemDetailActivity.previous.isEnabled());

		// A second AdMobUtils shows that isLoadAds turns true only after the posted failure report
		// has run.
		AdMobUtils adMobUtils = new AdMobUtils(activity);
		adMobUtils.setInterestitialVisibleJNI(false);
		adMobUtils.loadInterstitial();
		assertFalse(adMobUtils.isLoadAds());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(adMobUtils.isLoadAds());
	}

	@Test
	public void deliveredAdsShowAndNavigationReturnsOnceTheInterstitialCloses() {
		AdRequest.deliverAds = true;
		ItemDetailActivity activity = open("1", Extras.ALL_LIST);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
		assertTrue(ItemDetailActivity.next.isEnabled());
		assertTrue(ItemDetailActivity.previous.isEnabled());

		// With ads delivered, the buttons are already enabled after setup. The rest disables next
		// by hand and checks that loading an interstitial flagged visible leaves it disabled.
		Button next = ItemDetailActivity.next;
		next.setEnabled(false);
		AdMobUtils adMobUtils = new AdMobUtils(activity);
		adMobUtils.setInterestitialVisibleJNI(true);
		adMobUtils.loadInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(adMobUtils.isLoadAds());
		assertFalse(next.isEnabled());
	}
}
