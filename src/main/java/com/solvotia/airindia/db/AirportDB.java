/*
 * Keeps a local SQLite cache of airports in one table whose columns are all text, with no key or
 * uniqueness constraint. Each public method obtains the database from the helper, runs a single
 * statement and then calls closeDB, so the connection is reopened on the next call. createAirport
 * and updateAirport store the country lowercased, which is what lets getAllAirport(true) filter on
 * the literal 'india'. The reads return full Airport objects, names only, or the time zone of one
 * named airport. Any version change drops the table, so stored airports must be loaded again.
 */
package com.solvotia.airindia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solvotia.airindia.model.Airport;

import java.util.ArrayList;

public class AirportDB extends SQLiteOpenHelper {
	
	/**
	 * Raising this number makes onUpgrade run on the next open, which deletes every cached
	 * airport.
	 */
	private static final int DATABASE_VERSION = 3;
	
	private static final String DATABASE_NAME = "airindiadb";

	private static final String TABLE_AIRPORT = "airport";

	// Airport Table - column names
	private static final String CODE = "code";
	private static final String NAME = "name";
	private static final String CITY = "city";
	private static final String COUNTRY = "country";
	private static final String APIS = "apis";
	private static final String TIMEZONE = "TIMEZONE";


	/**
	 * With no primary key, createAirport on a code that already exists adds a second row.
	 * updateAirport rewrites every row sharing that code.
	 */
	private static final String CREATE_TABLE_AIRPORT = "CREATE TABLE "+TABLE_AIRPORT + "(" + CODE+" Text,"+NAME+" Text" + ", "+CITY +" Text"+ ", "+COUNTRY +" Text"+ ", "+APIS +" Text" + ", "+TIMEZONE +" Text)";

	private static final String LOG = "Airport Database Helper";

	public AirportDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// creating required tables
		db.execSQL(CREATE_TABLE_AIRPORT);
	}

	/**
	 * Old and new versions are ignored: any upgrade drops and recreates the table with no data
	 * migration.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// on upgrade drop older tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_AIRPORT);

		// create new tables
		onCreate(db);
	}

	/*
	 * Creating a Airport
	 */
	public long createAirport(Airport airport) throws Exception {
		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(CODE, airport.getAirPortCode());
		values.put(NAME, airport.getAirPortName());
		values.put(CITY, airport.getAirPortCity());
		// The country is lowercased so that getAllAirport's 'india' filter matches. A null country
		// throws NullPointerException here, before the insert.
		values.put(COUNTRY, airport.getCountry().toLowerCase());
		values.put(APIS, airport.getCountryAPIS());
		values.put(TIMEZONE, airport.getTimeZone());
		// insert row
		long todo_id = db.insert(TABLE_AIRPORT, null, values);
		
		closeDB();
		// SQLiteDatabase.insert returns the new row id, or -1 if the insert failed.
		return todo_id;
	}
	
	/*
	 * update a Airport
	 */
	public long updateAirport(Airport airport) throws Exception {
		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(CODE, airport.getAirPortCode());
		values.put(NAME, airport.getAirPortName());
		values.put(CITY, airport.getAirPortCity());
		values.put(COUNTRY, airport.getCountry().toLowerCase());
		values.put(APIS, airport.getCountryAPIS());
		values.put(TIMEZONE, airport.getTimeZone());
		// update row
		long todo_id = db.update(TABLE_AIRPORT, values, CODE+" = ?",
				new String[] { String.valueOf(airport.getAirPortCode()) });
		
		closeDB();
		// For update, the returned value is the number of rows changed. It is 0 when no row has
		// that code, and can exceed 1 when the code is duplicated.
		return todo_id;
	}

	/**
	 * Getting all airports, only Indian ones when isFrom is set
	 * 
	 * @throws Exception
	 * */
	public ArrayList<Airport> getAllAirport(boolean isFrom) throws Exception {

		ArrayList<Airport> airports = new ArrayList<Airport>();
		String selectQuery;
		// For example, isFrom=true returns only rows whose country was stored as 'india'. A row
		// written outside createAirport as 'India' would not match.
		if(isFrom){
			selectQuery = "SELECT  * FROM " + TABLE_AIRPORT + " where "+COUNTRY+"= 'india'";
		}else{
			selectQuery = "SELECT  * FROM " + TABLE_AIRPORT;
		}

		Log.e(LOG, selectQuery);

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			// The do-while loop is entered only after moveToFirst succeeds, so an empty table
			// gives an empty list rather than a failed read.
			do {
				Airport airPort = new Airport();
				airPort.setAirPortCode(c.getString(c.getColumnIndex(CODE)));
				airPort.setAirPortName(c.getString(c.getColumnIndex(NAME)));
				airPort.setAirPortCity(c.getString(c.getColumnIndex(CITY)));
				airPort.setCountry(c.getString(c.getColumnIndex(COUNTRY)));
				airPort.setCountryAPIS(c.getString(c.getColumnIndex(APIS)));
				airPort.setTimeZone(c.getString(c.getColumnIndex(TIMEZONE)));

				airports.add(airPort);
			} while (c.moveToNext());
		}
		c.close();
		closeDB();
		return airports;
	}
	
    /*
     * Time zone of the airport with the given name, or an empty string
     */
    public String getTimeZoneName(String airportName) {
    	
    	Cursor c = null ;
    	String timeZone= "";
    	// The name is bound as a parameter, and COLLATE NOCASE makes the comparison ignore ASCII
    	// case, so "delhi" finds "Delhi".
    	String selectQuery = "SELECT  * FROM " + TABLE_AIRPORT + " where "+NAME+" = ? COLLATE NOCASE";
		try {
			
			Log.e("Airport Database Helper", selectQuery);
			SQLiteDatabase db = this.getReadableDatabase();
			c = db.rawQuery(selectQuery, new String[]{airportName});
			// Only the first matching row is used. If nothing matches, the initial empty string is
			// returned.
			if (c.moveToFirst()){
				timeZone = c.getString(c.getColumnIndex(TIMEZONE));
				System.out.println("GetTimeZone method "+timeZone);
			}


		} catch (Exception e) {
			e.printStackTrace();
			timeZone = "";
		}finally{
			c.close();
			closeDB();
		}
		return timeZone;
    }
	/**
	 * Getting all airport names
	 * 
	 * @throws Exception
	 * */
	public ArrayList<String> getAllAirPortName() throws Exception {
		SQLiteDatabase db = this.getReadableDatabase();
		// Only the name column is fetched. With no ORDER BY, the names come back in whatever order
		// SQLite returns rows.
		Cursor c = db.query(TABLE_AIRPORT, new String[]{NAME}, null, null, null, null, null,null);
		ArrayList<String> airports = new ArrayList<String>();
		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				String sName = c.getString(c.getColumnIndex(NAME));
				airports.add(sName);
			} while (c.moveToNext());
		}
		c.close();
		closeDB();
		return airports;
	}
	
	public void deleteAllAirPort() throws Exception {
		SQLiteDatabase db = this.getWritableDatabase();
		// The delete clears all rows but keeps the table, so inserts can follow directly.
		db.execSQL("delete from "+ TABLE_AIRPORT);
		closeDB();
	}
	
	/**
	 * getReadableDatabase hands back the helper's current connection, opening one if needed.
	 * Closing it ends the connection the other methods used, and the next call reopens it.
	 */
	public void closeDB() {
		SQLiteDatabase db = this.getReadableDatabase();
		if (db != null && db.isOpen())
			db.close();
	}

}
