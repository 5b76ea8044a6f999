/*
 * Robolectric tests for the recipe list. They check that a first start creates the database file
 * and lists all six titles, and that favourites mode lists only flagged rows and hides its own
 * button. They also check that onResume picks up changes made in the meantime and that taps start
 * the right screens with the right extras. The titles helper reads the adapter items in row order,
 * so results compare to plain strings.
 */
package com.selvanor.cookiesandbiscuitrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.selvanor.cookiesandbiscuitrecipes.helper.DataBaseHelper;
import com.selvanor.cookiesandbiscuitrecipes.interfaces.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemListActivityTest {

	private static List<Object> titles(ItemListActivity activity) {
		ListView list = activity.findViewById(R.id.list);
		List<Object> titles = new ArrayList<Object>();
		for (int i = 0; i < list.getCount(); i++) {
			titles.add(list.getItemAtPosition(i));
		}
		return titles;
	}

	/**
	 * setup() drives the activity to resumed, so onResume has already filled the list.
	 */
	private static ActivityController<ItemListActivity> favourites() {
		Intent intent = new Intent().putExtra(Extras.SELECTION, Extras.FAVOURITE_LIST);
		return Robolectric.buildActivity(ItemListActivity.class, intent).setup();
	}

	@Test
	public void firstStartCopiesTheAssetAndListsEveryRecipe() {
		ItemListActivity activity = Robolectric.setupActivity(ItemListActivity.class);

		assertTrue(activity.getDatabasePath(DataBaseHelper.DATABASE_NAME).exists());
		List<Object> titles = titles(activity);
		assertEquals(6, titles.size());
		assertEquals("Butter Shortbread", titles.get(0));
	}

	@Test
	public void laterStartKeepsTheFileAndFavouritesListOnlyFlaggedRows() {
		ItemListActivity all = Robolectric.setupActivity(ItemListActivity.class);
		// Flags recipe 2 through a separate helper, so the favourites screen can only see it by
		// reading the stored row.
		new DataBaseHelper(all).updateFavourite("2", true);

		assertEquals(Arrays.asList("Oat Biscuits"), titles(favourites().get()));
	}

	@Test
	public void favouritesListIsEmptyWithNoneAndReloadsOnReturn() {
		ActivityController<ItemListActivity> controller = favourites();
		ItemListActivity activity = controller.get();
		assertEquals(Collections.emptyList(), titles(activity));
		assertEquals(View.GONE, activity.findViewById(R.id.favourites).getVisibility());

		new DataBaseHelper(activity).updateFavourite("4", true);
		// Pausing and resuming runs onResume again, which reloads the list, so recipe 4, Ginger
		// Snaps, appears without the activity being recreated.
		controller.pause().resume();

		assertEquals(Arrays.asList("Ginger Snaps"), titles(activity));
	}

	@Test
	public void favouritesButtonAndRowTapStartTheirScreens() {
		ItemListActivity activity = Robolectric.setupActivity(ItemListActivity.class);

		activity.findViewById(R.id.favourites).performClick();
		Intent favourites = shadowOf(activity).getNextStartedActivity();
		assertEquals(ItemListActivity.class.getName(), favourites.getComponent().getClassName());
		// A default of -1 makes a missing extra fail the check instead of matching a real value.
		assertEquals(Extras.FAVOURITE_LIST, favourites.getIntExtra(Extras.SELECTION, -1));

		ListView list = activity.findViewById(R.id.list);
		// Position 2 is the third row, recipe id "3", and the full list passes ALL_LIST on to the
		// detail screen.
		list.performItemClick(null, 2, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(ItemDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("3", detail.getStringExtra(Extras.DATA));
		assertEquals(Extras.ALL_LIST, detail.getIntExtra(Extras.SELECTION, -1));
	}
}
