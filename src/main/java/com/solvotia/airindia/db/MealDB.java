/*
 * Caches meal options in a SQLite table of code, short description, full description and type.
 * Meals are written one at a time with createMeal or updateMeal. getAllMeal reads them back
 * filtered by passenger type, trims every field and sorts the list with Meal's natural ordering.
 * Each method closes the connection when done, and a version change drops the table and its rows.
 */
package com.solvotia.airindia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.solvotia.airindia.model.Meal;

import java.util.ArrayList;
import java.util.Collections;

public class MealDB extends SQLiteOpenHelper {
	
	/**
	 * Raising this version triggers onUpgrade, which empties the meal cache.
	 */
	private static final int DATABASE_VERSION = 2;
	
	private static final String DATABASE_NAME = "airindiamealdb";

	private static final String TABLE_MEAL = "meal";


	// Meal Table - column names
	private static final String MEALCODE = "mealCode";
	private static final String MEALSHORTDESC = "mealShortDesc";
	private static final String MEALFULLDESC = "mealFullDesc";
	private static final String MEALTYPE = "mealType";

	/**
	 * There is no key, so repeated createMeal calls with one code add duplicate rows.
	 */
	private static final String CREATE_TABLE_MEAL = "CREATE TABLE "+TABLE_MEAL + "(" + MEALCODE+" Text,"+MEALSHORTDESC+" Text, "+MEALFULLDESC+" TEXT, "+MEALTYPE+" Text)";

	private static final String LOG = "Meal Database Helper";

	public MealDB(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// creating required tables
		db.execSQL(CREATE_TABLE_MEAL);
	}

	/**
	 * The upgrade drops and recreates the table whatever the old and new versions are, so no meal
	 * rows survive it.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// on upgrade drop older tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEAL);

		// create new tables
		onCreate(db);
	}

	/*
	 * Creating a Meal
	 */
	public long createMeal(Meal meal) throws Exception {
		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(MEALCODE, meal.getMealCode());
		values.put(MEALSHORTDESC, meal.getMealShortDesc());
		values.put(MEALFULLDESC, meal.getMealFullDesc());
		values.put(MEALTYPE, meal.getMealType());

		// insert row
		long todo_id = db.insert(TABLE_MEAL, null, values);
		
		closeDB();
		// This is the row id from insert, or -1 on failure.
		return todo_id;
	}
	
	/*
	 * update a Meal
	 */
	public long updateMeal(Meal meal) throws Exception {
		
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(MEALCODE, meal.getMealCode());
		values.put(MEALSHORTDESC, meal.getMealShortDesc());
		values.put(MEALFULLDESC, meal.getMealFullDesc());
		values.put(MEALTYPE, meal.getMealType());

		// update row
		long todo_id = db.update(TABLE_MEAL, values, MEALCODE+" = ?",
				new String[] { String.valueOf(meal.getMealCode()) });
		
		closeDB();
		// Here the value is the number of rows whose meal code matched, so 0 means none were
		// updated.
		return todo_id;
	}

	/**
	 * Getting all meal
	 * @param passengetType 1 adult, 2 child, 3 infant, anything else all meals
	 * 
	 * @throws Exception
	 * */
	public ArrayList<Meal> getAllMeal(int passengetType) throws Exception {

		ArrayList<Meal> meals = new ArrayList<Meal>();
		String selectQuery ;
		// Type 1 selects 'ADT' rows. Type 2 selects both 'CHD' and 'ADT', so a child is offered
		// adult meals too. Type 3 selects only 'INF'. Any other value, for example 0, returns
		// every meal.
		if(passengetType==1)
		{
			selectQuery = "SELECT  * FROM " + TABLE_MEAL + " where "+MEALTYPE+"= 'ADT'";
		}
		else if(passengetType==2)
		{
			selectQuery = "SELECT  * FROM " + TABLE_MEAL + " where "+MEALTYPE+"= 'CHD' OR "+MEALTYPE+"= 'ADT'" ;
		}
		else if(passengetType==3){
			selectQuery = "SELECT  * FROM " + TABLE_MEAL + " where "+MEALTYPE+"= 'INF'";
		}
		else
		{
			selectQuery = "SELECT  * FROM " + TABLE_MEAL  ;
		}
		

		Log.e(LOG, selectQuery);

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			// Entered only when the query returned at least one row.
			do {
				Meal meal = new Meal();
				// Each column is trimmed, so a row with a null value in any of the four columns
				// throws NullPointerException while being read.
				meal.setMealCode(c.getString(c.getColumnIndex(MEALCODE)).trim());
				meal.setMealShortDesc(c.getString(c.getColumnIndex(MEALSHORTDESC)).trim());
				meal.setMealFullDesc(c.getString(c.getColumnIndex(MEALFULLDESC)).trim());
				meal.setMealType(c.getString(c.getColumnIndex(MEALTYPE)).trim());
				meals.add(meal);
			} while (c.moveToNext());
		}
		// The list is sorted in memory after all rows are read, using Meal's own compareTo, so the
		// SQL statements need no ORDER BY.
		Collections.sort(meals);
		c.close();
		closeDB();
		return meals;
	}
	
	
	public void deleteAllMeal() throws Exception {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deleting the rows keeps the table in place for later inserts.
		db.execSQL("delete from "+ TABLE_MEAL);
		closeDB();
	}
	
	/**
	 * Closes the helper's shared connection; the next method call opens it again.
	 */
	public void closeDB() {
		SQLiteDatabase db = this.getReadableDatabase();
		if (db != null && db.isOpen())
			db.close();
	}

}
