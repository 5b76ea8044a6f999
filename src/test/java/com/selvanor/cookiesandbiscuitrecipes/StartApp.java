/*
 * Prints the favourites button label in brackets, then one listed recipe title per line in list
 * order, to show the start screen without a device.
 */
package com.selvanor.cookiesandbiscuitrecipes;

import android.widget.Button;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: runs the launcher activity under Robolectric and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		ItemListActivity activity = Robolectric.setupActivity(ItemListActivity.class);
		System.out.println("[" + ((Button) activity.findViewById(R.id.favourites)).getText() + "]");
		ListView list = activity.findViewById(R.id.list);
		// getItemAtPosition returns the adapter's title strings, so each printed line is one
		// title.
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println(list.getItemAtPosition(i));
		}
	}
}
