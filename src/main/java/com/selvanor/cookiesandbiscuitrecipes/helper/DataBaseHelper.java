package com.selvanor.cookiesandbiscuitrecipes.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selvanor.cookiesandbiscuitrecipes.interfaces.Extras;
import com.selvanor.cookiesandbiscuitrecipes.models.ItemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Serves a prebuilt SQLite file copied from assets and opens it by absolute path, so the schema
 * and rows come from that file rather than from SQL in this class.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	// The application's database folder, taken from the context by the constructor.
	public static String DATABASE_PATH;

	public static final int DATABASE_VERSION = 1;

	// Database Name
	public static final String DATABASE_NAME = "recipe.db";

	// Table Name
	public static final String TABLE_NAME = "valentine";

	// Table columns
	public static final String _ID = "valentineid";
	public static final String TITLE = "valentinetitle";
	public static final String DESC = "valentinedesc";
	public static final String ISFAVOURITE = "isfavourite";

	private static SQLiteDatabase db;

	private final Context mContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseHelper(Context context) {

		// The name must match the asset file, since copyDataBase opens the asset by DATABASE_NAME.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.mContext = context;
		DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDatabase() {

		// Only the file's presence is tested, not its contents or version; once any file exists at
		// the path, the asset is never copied again.
		boolean dbExist = checkDataBase();

		if (!dbExist) {
			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			try {

				// The helper's own connection is closed before the file underneath it is
				// overwritten.
				close();

				copyDataBase();

			} catch (IOException e) {

				// An IOException is rethrown as an Error, which callers catching Exception will
				// not catch.
				throw new Error("Error copying database");

			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		boolean checkDB = false;
		try {
			String myPath = DATABASE_PATH + DATABASE_NAME;
			File dbfile = new File(myPath);
			// This is true for any file at the path, including an empty one.
			checkDB = dbfile.exists();
		} catch (SQLiteException e) {
		}

		return checkDB;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring ByteStream.
	 * */
	public void copyDataBase() throws IOException {
		String outFileName = DATABASE_PATH+DATABASE_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// Open your local db as the input stream
		InputStream myInput = mContext.getAssets().open(DATABASE_NAME);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;

		// read returns -1 at the end of the stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams

		myInput.close();
		myOutput.flush();
		myOutput.close();

	}
	
	/**
	 * Removes the database file if it is present, so the next createDatabase copies the asset
	 * again.
	 */
	public void db_delete(){
		File file=new File(DATABASE_PATH+DATABASE_NAME);
		if(file.exists()){
			file.delete();
			System.out.println("delete database file.");
		}
	}

	/**
	 * This method open the database
	 * @throws SQLException
	 */
	public void openDatabase() throws SQLException {
		// The connection goes into the static db, which the query methods below also close and
		// reassign.
		String myPath = DATABASE_PATH + DATABASE_NAME;
		if (db != null)
			db.close();
		db = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * This method close the database
	 * @throws SQLException
	 */
	public synchronized void closeDataBase() throws SQLException {
		// db is static, so this closes the connection shared by every DataBaseHelper instance.
		if (db != null)
			db.close();

		super.close();
	}

	/**
	 * This is empty because the tables come from the copied asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// With DATABASE_VERSION at 1 this runs only once the version is raised; it deletes the
		// file so that a later createDatabase copies the newer asset.
		if(newVersion>oldVersion){
			Log.v("Database Upgrade", "Database version higher than old.");
			db_delete();
		}
	}
	
	
	
	
	/**
	 * This method is for get all data
	 */
	public ArrayList<ItemModel> getAllRecords() {
		// Each call closes the static db and stores a new read-write connection in it.
		String myPath = DATABASE_PATH + DATABASE_NAME;
		if (db != null)
			db.close();
		db = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
		ArrayList<ItemModel> arrModel=new ArrayList<ItemModel>();
		// An empty table yields an empty list, never null.
		if (c.getCount() != 0) {
			if (c.moveToFirst()) {
				do {
					ItemModel model=new ItemModel();
		   	        model.setId(c.getString(c.getColumnIndex(_ID)));
		   	        model.setTitle(c.getString(c.getColumnIndex(TITLE)));
		   	        model.setDescription(c.getString(c.getColumnIndex(DESC)));			   	        
		   	        // Any flag value other than "0" counts as a favourite; a null value throws
		   	        // here.
		   	        model.setFavorite((c.getString(c.getColumnIndex(ISFAVOURITE))).equals("0") ? false : true );			   	        	
		   	        arrModel.add(model);
				} while (c.moveToNext());
			}
		}
		c.close();
		return arrModel;
	}
	/**
	 * This method is update favourite value
	 * @param get_ID
	 * @param favourite
	 */
	public void updateFavourite(String get_ID, Boolean favourite) {
		System.out.println("update id:"+get_ID+"\t Val:"+favourite);
		String myPath = DATABASE_PATH + DATABASE_NAME;
		if (db != null)
			db.close();
		db = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
		ContentValues cv = new ContentValues();
		// The flag is stored as the text "1" or "0", matching the "1" filter in
		// getAllFavouritesRecords and the "0" test used when reading.
		if (favourite) {			
			cv.put(ISFAVOURITE, "1");
		} else{						
			cv.put(ISFAVOURITE, "0");
		}		
		// An unknown id updates zero rows and raises no error.
		db.update(TABLE_NAME, cv, _ID + " = ?", new String[] { get_ID });
	}
	/**
	 * This method is used to get perticular record using record id
	 */
	public ItemModel getRecordUsingid(String id) {
		String myPath = DATABASE_PATH + DATABASE_NAME;
		if (db != null)
			db.close();
		db = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
		// With no match the model comes back with no fields set rather than null; if several rows
		// match, the last one wins.
		Cursor c = db.query(TABLE_NAME, null, _ID + " = ?",	new String[] { id }, null, null, null);
		ItemModel model = new ItemModel();
		if (c.getCount() != 0) {
			if (c.moveToFirst()) {
				do {
					model.setId(c.getString(c.getColumnIndex(_ID)));
					model.setTitle(c.getString(c.getColumnIndex(TITLE)));
					model.setDescription(c.getString(c.getColumnIndex(DESC)));
					model.setFavorite((c.getString(c.getColumnIndex(ISFAVOURITE))).equals("0") ? false: true);
				} while (c.moveToNext());
			}
		}
		c.close();
		return model;
	}
	/**
	 * This method used to get total record count
	 * @return int
	 */
	public int getCount() {
		// Any failure, including a missing file or table, yields 0.
		int ans=0;
		try
		{
			String myPath = DATABASE_PATH + DATABASE_NAME;
			if (db != null)
				db.close();
			db = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
			Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);		
			ans=c.getCount();
			c.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		return ans;
	}
	
	/**
	 * This method is for get favourtie records
	 */
	public ArrayList<ItemModel> getAllFavouritesRecords() {
		String myPath = DATABASE_PATH + DATABASE_NAME;
		if (db != null)
			db.close();
		db = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);
		Cursor c = db.query(TABLE_NAME, null, ISFAVOURITE + " =? ", new String[] { "1" }, null, null, null);
				
		ArrayList<ItemModel> arrModel=new ArrayList<ItemModel>();
		if (c.getCount() != 0) {
			if (c.moveToFirst()) {
				do {
					ItemModel model=new ItemModel();
		   	        model.setId(c.getString(c.getColumnIndex(_ID)));
		   	        model.setTitle(c.getString(c.getColumnIndex(TITLE)));
		   	        model.setDescription(c.getString(c.getColumnIndex(DESC)));			   	        
		   	        model.setFavorite((c.getString(c.getColumnIndex(ISFAVOURITE))).equals("0") ? false : true );			   	        	
		   	        arrModel.add(model);
				} while (c.moveToNext());
			}
		}
		c.close();
		return arrModel;
	}

	/********************************************************************************************
	 ******************** Get next post id using current post id for traverse********************
	 ********************************************************************************************/
	public int getNextItemId(int selectionType, int currentItemId) {
		int nextPostId = 0;
		// Precondition: the static db must already be open from an earlier call, because this
		// method does not open it. The query has no ORDER BY, so the id taken is whichever
		// matching row SQLite returns first.
		String selectNextId = "SELECT " + _ID + " FROM " + TABLE_NAME + " WHERE " + _ID + " > " + String.valueOf(currentItemId);
		if (selectionType == Extras.FAVOURITE_LIST) {
			selectNextId = "SELECT " + _ID + " FROM " + TABLE_NAME + " where " + ISFAVOURITE + " = 1 and " + _ID + " > " + String.valueOf(currentItemId);
		}
		System.out.println("cId:"+currentItemId+"\t Sid:"+selectNextId);
		Cursor cursor = db.rawQuery(selectNextId, null);
		// A result of 0 means there is no next item.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			// The id is read as text and parsed, so a non-numeric id throws NumberFormatException.
			nextPostId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID)));
		} else {
			nextPostId = 0;
		}
		cursor.close();
		return nextPostId;
	}
	/********************************************************************************************
	 ******************** Get previous post id using current post id for traverse********************
	 ********************************************************************************************/
	public int getPrevItemId(int selectionType, int currentItemId) {
		int prevPostId = 0;
		// Descending order makes the first row the nearest smaller id; for example, current id 5
		// with ids 2, 3 and 7 gives 3.
		String selectPrevId = "SELECT " + _ID + " FROM " + TABLE_NAME + " where " + _ID + " < " + String.valueOf(currentItemId) + " order by " + _ID + " desc";
		if (selectionType == Extras.FAVOURITE_LIST) {
			selectPrevId = "SELECT " + _ID + " FROM " + TABLE_NAME + " where " + ISFAVOURITE + " = 1 and " + _ID + " < " + String.valueOf(currentItemId) + " order by " + _ID + " desc";
		}
		// This uses the helper's own connection rather than the static db.
		SQLiteDatabase dbLite = getReadableDatabase();
		Cursor cursor = dbLite.rawQuery(selectPrevId, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			prevPostId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(_ID)));
		} else {
			prevPostId = 0;
		}
		cursor.close();
		return prevPostId;
	}
}
