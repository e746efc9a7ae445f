package com.solvotia.airindia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solvotia.airindia.model.FFP;

import java.util.ArrayList;

/**
 * Local copy of the frequent flyer programmes that the server lists, in the style of SpecialReqDB.
 */
public class FFPDB extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "FFPdb";

	// Table Names
	private static final String TABLE_FFP = "ffp";

	// Common column names
	private static final String airlineCode = "airlineCode";
	private static final String airlineName = "airlineName";
	private static final String ffpName = "ffpName";

	// Table Create Statements
	private static final String CREATE_TABLE_FFP = "CREATE TABLE " + TABLE_FFP
			+ "(" + airlineCode + " Text," + airlineName + " Text," + ffpName + " Text" + ")";

	public FFPDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_FFP);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FFP);
		onCreate(db);
	}

	/*
	 * Creating an FFP
	 */
	public long createFFP(FFP ffp) throws Exception {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(airlineCode, ffp.getAirlineCode());
		values.put(airlineName, ffp.getAirlineName());
		values.put(ffpName, ffp.getFfpName());
		long id = db.insert(TABLE_FFP, null, values);
		closeDB();
		return id;
	}

	/**
	 * getting all FFPs, in the order the server sent them
	 */
	public ArrayList<FFP> getAllFFP() throws Exception {
		ArrayList<FFP> list = new ArrayList<FFP>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT  * FROM " + TABLE_FFP, null);
		if (c.moveToFirst()) {
			do {
				list.add(new FFP(c.getString(c.getColumnIndex(airlineCode)),
						c.getString(c.getColumnIndex(airlineName)),
						c.getString(c.getColumnIndex(ffpName))));
			} while (c.moveToNext());
		}
		c.close();
		closeDB();
		return list;
	}

	// deleting all FFPs
	public void deleteAllFFP() throws Exception {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from " + TABLE_FFP);
		closeDB();
	}

	// closing database
	public void closeDB() {
		SQLiteDatabase db = this.getReadableDatabase();
		if (db != null && db.isOpen())
			db.close();
	}
}
