package com.solvotia.airindia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solvotia.airindia.model.SSR;

import java.util.ArrayList;
import java.util.Collections;

public class SpecialReqDB extends SQLiteOpenHelper {

	// Logcat tag
	private static final String LOG = "SSR Database Helper";

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "SSRdb";

	// Table Names
	private static final String TABLE_SSR = "ssr";

	// Common column names

	private static final String ssrCode = "ssrCode";
	private static final String ssrName = "ssrName";

	// Table Create Statements
	private static final String CREATE_TABLE_SSR = "CREATE TABLE " + TABLE_SSR
			+ "(" + ssrCode + " Text," + ssrName + " Text" + ")";

	public SpecialReqDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// creating required tables

		db.execSQL(CREATE_TABLE_SSR);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// on upgrade drop older tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SSR);

		// create new tables
		onCreate(db);
	}

	/*
	 * Creating an SSR
	 */
	public long createSSR(SSR ssr) throws Exception {
		SQLiteDatabase db = this.getWritableDatabase(); // open database
		ContentValues values = new ContentValues();
		values.put(ssrCode, ssr.getSsrCode());
		values.put(ssrName, ssr.getSsrName());

		// insert row
		long todo_id = db.insert(TABLE_SSR, null, values);

		closeDB(); // Close database
		return todo_id;
	}

	/*
	 * updating an SSR
	 */
	public long updateSSR(SSR ssr) throws Exception {
		SQLiteDatabase db = this.getWritableDatabase(); // open database
		ContentValues values = new ContentValues();
		values.put(ssrCode, ssr.getSsrCode());
		values.put(ssrName, ssr.getSsrName());

		// updating row
		long todo_id = db.update(TABLE_SSR, values, ssrCode + " = ?",
				new String[] { String.valueOf(ssr.getSsrCode()) });

		closeDB(); // close database
		return todo_id;
	}

	/**
	 * getting all SSRs, sorted
	 */
	public ArrayList<SSR> getAllSSR() throws Exception {
		ArrayList<SSR> lFortab = new ArrayList<SSR>();
		String selectQuery = "SELECT  * FROM " + TABLE_SSR;

		Log.e(LOG, selectQuery);

		// open database
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				SSR ssr = new SSR();

				ssr.setSsrCode(c.getString(c.getColumnIndex(ssrCode)).trim());
				ssr.setSsrName(c.getString(c.getColumnIndex(ssrName)).trim());

				// adding to list
				lFortab.add(ssr);

			} while (c.moveToNext());
		}
		Collections.sort(lFortab);

		c.close();

		closeDB(); // close database
		return lFortab;
	}

	// deleting all SSRs
	public void deleteAllSSR() throws Exception {
		SQLiteDatabase db = this.getWritableDatabase(); // open database

		db.execSQL("delete from " + TABLE_SSR);

		closeDB(); // close database

	}

	// closing database
	public void closeDB() {
		SQLiteDatabase db = this.getReadableDatabase();
		if (db != null && db.isOpen())
			db.close();
	}
}
