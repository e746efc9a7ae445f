/*
 * Stores countries as code and name text pairs in their own SQLite database, with no key on either
 * column. Writes go through createCountry and updateCountry, reads through getAllCountry, and
 * deleteAllCountry empties the table. Each method closes the connection when it finishes, and any
 * version change drops and recreates the table.
 */
package com.solvotia.airindia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solvotia.airindia.model.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryDB extends SQLiteOpenHelper {
	
	private static final int DATABASE_VERSION = 1;
	
	private static final String DATABASE_NAME = "airindiacountrydb";

	private static final String TABLE_COUNTRY = "country";

	// Country Table - column names
	private static final String COUNTRYCODE = "countryCode";
	private static final String COUNTRYNAME = "countryName";

	/**
	 * No uniqueness is enforced, so creating the same code twice leaves two rows. updateCountry
	 * then rewrites both.
	 */
	private static final String CREATE_TABLE_COUNTRY = "CREATE TABLE "+TABLE_COUNTRY + "(" + COUNTRYCODE+" Text, "+COUNTRYNAME+" Text)";

	private static final String LOG = "Country Database Helper";

	public CountryDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// creating required tables
		db.execSQL(CREATE_TABLE_COUNTRY);
	}

	/**
	 * Every upgrade discards all stored countries and creates an empty table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// on upgrade drop older tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_COUNTRY);

		// create new tables
		onCreate(db);
	}

	/*
	 * Creating a country
	 */
	public long createCountry(Country country) throws Exception {
		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(COUNTRYCODE, country.getCode());
		values.put(COUNTRYNAME, country.getName());
		
		// insert row
		long todo_id = db.insert(TABLE_COUNTRY, null, values);
		
		closeDB();
		// This is the new row id, or -1 when the insert fails.
		return todo_id;
	}
	
	/*
	 * update a country
	 */
	public long updateCountry(Country country) throws Exception {
		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(COUNTRYCODE, country.getCode());
		values.put(COUNTRYNAME, country.getName());

		// update row
		long todo_id = db.update(TABLE_COUNTRY, values, COUNTRYCODE+" = ?",
				new String[] { String.valueOf(country.getCode()) });
		
		closeDB();
		// Here the value is the count of rows whose code matched, so 0 means nothing was updated.
		return todo_id;
	}

	/**
	 * Getting all country
	 * 
	 * @throws Exception
	 * */
	public List<Country> getAllCountry() throws Exception {

		List<Country> countries = new ArrayList<Country>();
		String selectQuery = "SELECT  * FROM " + TABLE_COUNTRY ;

		Log.e(LOG, selectQuery);

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			// Reached only when the cursor has a first row; an empty table yields an empty list.
			do {
				Country country = new Country();
				country.setCode(c.getString(c.getColumnIndex(COUNTRYCODE)));
				country.setName(c.getString(c.getColumnIndex(COUNTRYNAME)));
				countries.add(country);
			} while (c.moveToNext());
		}
		c.close();
		closeDB();
		return countries;
	}
	
	public void deleteAllCountry() throws Exception {
		SQLiteDatabase db = this.getWritableDatabase();
		// The delete removes the rows but keeps the table.
		db.execSQL("delete from "+ TABLE_COUNTRY);
		closeDB();
	}
	
	/**
	 * Closes the helper's shared connection; the next method call reopens it.
	 */
	public void closeDB() {
		SQLiteDatabase db = this.getReadableDatabase();
		if (db != null && db.isOpen())
			db.close();
	}

}
