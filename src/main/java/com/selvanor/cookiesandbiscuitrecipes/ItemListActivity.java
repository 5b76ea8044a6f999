/*
 * This launcher screen makes sure the recipe database exists, then lists recipe titles: all of
 * them, or only favourites when SELECTION is FAVOURITE_LIST. Tapping a row opens
 * ItemDetailActivity with that recipe's id and the same selection. The favourites button starts
 * another copy of this activity in favourites mode. onResume rebuilds the list from the database
 * and fills arrModel and the adapter's titles in the same order, so a row position picks the
 * matching model.
 */
package com.selvanor.cookiesandbiscuitrecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvanor.cookiesandbiscuitrecipes.helper.DataBaseHelper;
import com.selvanor.cookiesandbiscuitrecipes.interfaces.Extras;
import com.selvanor.cookiesandbiscuitrecipes.models.ItemModel;

import java.util.ArrayList;

/********************************************************************************************
 ** @Name   			: ItemListActivity
 ** @Description        : Launcher: lists all recipes, or the favourites with FAVOURITE_LIST 
********************************************************************************************/
public class ItemListActivity extends Activity {
	private DataBaseHelper dbHelper;
	private ListView list;
	private int selection;
	private ArrayList<ItemModel> arrModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item_list);
		dbHelper = new DataBaseHelper(this);
		// This runs before the first query in onResume; on a first start it creates the database
		// file that those reads need.
		dbHelper.createDatabase();
		selection = getIntent().getIntExtra(Extras.SELECTION, Extras.ALL_LIST);
		list = findViewById(R.id.list);
		// The row position indexes arrModel directly, so tapping the third row of the full list
		// sends id "3".
		list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, ItemDetailActivity.class)
				.putExtra(Extras.DATA, arrModel.get(position).getId())
				.putExtra(Extras.SELECTION, selection)));
		View favourites = findViewById(R.id.favourites);
		if (selection == Extras.FAVOURITE_LIST) {
			// Hidden in favourites mode, so that screen offers no button that opens itself again.
			favourites.setVisibility(View.GONE);
		}
		favourites.setOnClickListener(v -> startActivity(new Intent(this, ItemListActivity.class)
				.putExtra(Extras.SELECTION, Extras.FAVOURITE_LIST)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every return, so a favourite changed on the detail screen shows.
		arrModel = selection == Extras.FAVOURITE_LIST ? dbHelper.getAllFavouritesRecords() : dbHelper.getAllRecords();
		ArrayList<String> titles = new ArrayList<String>();
		for (ItemModel model : arrModel) {
			titles.add(model.getTitle());
		}
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}
}
