/*
 * Checks DataBaseHelper on a fresh Robolectric application. It covers the row count before and
 * after createDatabase, delete and upgrade removing the file so the next create starts clean,
 * closing the shared connection, and repeated reads opening no extra connections.
 */
package com.selvanor.cookiesandbiscuitrecipes.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDebug;

import com.selvanor.cookiesandbiscuitrecipes.interfaces.Extras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {
	private final DataBaseHelper dbHelper = new DataBaseHelper(RuntimeEnvironment.getApplication());
	private final File file = RuntimeEnvironment.getApplication().getDatabasePath(DataBaseHelper.DATABASE_NAME);

	@Test
	public void countIsTheCopiedRowsAndZeroWithNoFile() {
		// There is no database file yet, so the count comes back as 0 rather than an error.
		assertEquals(0, dbHelper.getCount());

		dbHelper.createDatabase();
		assertEquals(6, dbHelper.getCount());
	}

	@Test
	public void deleteAndUpgradeMakeTheNextCreateCopyTheAssetAgain() {
		dbHelper.createDatabase();
		dbHelper.updateFavourite("1", true);
		dbHelper.db_delete();
		assertFalse(file.exists());
		dbHelper.createDatabase();
		assertTrue(dbHelper.getAllFavouritesRecords().isEmpty());

		// The same version keeps the file; a higher version deletes it.
		dbHelper.onUpgrade(null, 1, 1);
		assertTrue(file.exists());
		dbHelper.onUpgrade(null, 1, 2);
		assertFalse(file.exists());
	}

	@Test
	public void openAndCloseTheSharedConnection() {
		dbHelper.createDatabase();
		dbHelper.openDatabase();
		assertEquals(2, dbHelper.getNextItemId(Extras.ALL_LIST, 1));

		dbHelper.closeDataBase();
		// After closeDataBase, a lookup on the closed connection throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> dbHelper.getNextItemId(Extras.ALL_LIST, 1));
	}

	@Test
	public void repeatedLoadsKeepOneConnectionOpen() {
		dbHelper.createDatabase();
		dbHelper.getRecordUsingid("1");
		int open = SQLiteDebug.getDatabaseInfo().dbStats.size();

		dbHelper.getAllRecords();
		dbHelper.getAllFavouritesRecords();
		dbHelper.getRecordUsingid("1");
		dbHelper.getCount();
		// Compares the number of databases SQLiteDebug lists before and after four more reads;
		// equal numbers mean the reads reuse one connection.
		assertEquals(open, SQLiteDebug.getDatabaseInfo().dbStats.size());
	}
}
