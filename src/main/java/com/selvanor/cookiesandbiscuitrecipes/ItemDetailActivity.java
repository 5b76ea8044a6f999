/*
 * Shows one recipe, chosen by the id in the launching intent, and lets the user flip its favourite
 * flag and step to the next or previous recipe in the same list (all recipes or favourites only),
 * as set by the SELECTION extra. Every change goes through showItem, which reloads the row into
 * model, so the screen shows what the database holds. Next and previous start disabled and are
 * enabled again after AdMobUtils hears back from its ad loads.
 */
package com.selvanor.cookiesandbiscuitrecipes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.selvanor.cookiesandbiscuitrecipes.helper.DataBaseHelper;
import com.selvanor.cookiesandbiscuitrecipes.interfaces.Extras;
import com.selvanor.cookiesandbiscuitrecipes.models.ItemModel;
import com.selvanor.cookiesandbiscuitrecipes.utils.AdMobUtils;

/********************************************************************************************
 ** @Name   			: ItemDetailActivity
 ** @Description        : Shows one recipe, flips its favourite and moves through its list 
********************************************************************************************/
public class ItemDetailActivity extends Activity {
	/** Read by AdMobUtils, which enables them again once the interstitial is done. */
	public static Button next;
	public static Button previous;
	private DataBaseHelper dbHelper;
	private TextView title;
	private TextView description;
	private Button favourite;
	private ItemModel model;
	/**
	 * Extras.ALL_LIST by default or Extras.FAVOURITE_LIST; it is passed to the next/previous
	 * lookups so stepping stays inside the list the user came from.
	 */
	private int selection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item_detail);
		dbHelper = new DataBaseHelper(this);
		selection = getIntent().getIntExtra(Extras.SELECTION, Extras.ALL_LIST);
		title = findViewById(R.id.title);
		description = findViewById(R.id.description);
		favourite = findViewById(R.id.favourite);
		next = findViewById(R.id.next);
		previous = findViewById(R.id.previous);
		showItem(getIntent().getStringExtra(Extras.DATA));

		favourite.setOnClickListener(v -> {
			// Writes the negated flag, then reloads by id instead of flipping the field in memory,
			// so the label shows what was stored: two taps on recipe 3 go Not favourite,
			// Favourite, Not favourite.
			dbHelper.updateFavourite(model.getId(), !model.isFavorite());
			showItem(model.getId());
		});
		// Ids must be digit strings for parseInt. From recipe 1 in the full list, next shows
		// recipe 2, and at either end the screen stays put.
		next.setOnClickListener(v -> moveTo(dbHelper.getNextItemId(selection, Integer.parseInt(model.getId()))));
		previous.setOnClickListener(v -> moveTo(dbHelper.getPrevItemId(selection, Integer.parseInt(model.getId()))));

		AdMobUtils adMobUtils = new AdMobUtils(this);
		adMobUtils.loadBanner(R.id.adView);
		// These stay disabled until AdMobUtils reports on the ads. When no ad is delivered, the
		// failed loads run on the main looper and both buttons are enabled again.
		next.setEnabled(false);
		previous.setEnabled(false);
		adMobUtils.setInterestitialVisibleJNI(false);
		adMobUtils.loadInterstitial();
	}

	/** 0 means there is no such item: the screen stays where it is. */
	private void moveTo(int itemId) {
		if (itemId != 0) {
			showItem(String.valueOf(itemId));
		}
	}

	private void showItem(String itemId) {
		// Replaces model, which the click listeners read for the current id, so every later click
		// acts on the recipe now shown.
		model = dbHelper.getRecordUsingid(itemId);
		title.setText(model.getTitle());
		description.setText(model.getDescription());
		favourite.setText(model.isFavorite() ? R.string.favourite : R.string.not_favourite);
	}
}
