/*
 * Fetches the meal list from the server and, when the reply carries the meal-found code, replaces
 * every row in MealDB with the meals it lists. The request body from getJson holds only fixed
 * guest account values and the app version. getResponseCode reports the server's code, or -1 when
 * the reply could not be read.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.MealDB;
import com.solvotia.airindia.model.Meal;
import com.solvotia.airindia.ui.MainActivity;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MealParser extends ServerRequest{
	private Context context;
	private String responseMsg;
	private long responseCode = -1;

	public MealParser(Context context) {
		super();
		this.context = context;
	}

	public void getDataPost(String URL) {
		JSONObject json = null;
		// The database helper is created before the request, even when the request later fails.
		MealDB mealDb = new MealDB(this.context);
		try {
			json = requestToServer(URL, HttpMethodEnum.POST);
		} catch (InvalidParameterException e) {
			e.printStackTrace();
			responseMsg = "Unable to connect with service, please try again later.";
		} catch (IOException e) {
			responseMsg = "Unable to connect with service, please try again later.";
			e.printStackTrace();
		} catch (JSONException e) {
			responseMsg = "Unable to connect with service, please try again later.";
			e.printStackTrace();
		}
		Log.d("DATA", "---json- get result--register to server---/" + json);
		if (json != null) {
			try {
				responseCode = json.getLong("responseCode");
				responseMsg = json.getString("responseMessage");

				if(ServerConstant.ResponseCode.MEAL_FOUND.compareTo(responseCode) == 0) {
					JSONArray arrAirPort= json.getJSONArray("mealDetailsList");
					// Meals are collected in memory first, and the table is cleared only after the
					// whole list has parsed, so a bad entry leaves the stored meals as they were.
					List<Meal> meals = new ArrayList<Meal>();
					for (int i = 0; i < arrAirPort.length(); i++) {
						JSONObject jObject = arrAirPort.getJSONObject(i);
						String mealCode = jObject.getString("mealCode");
						String mealShortDesc = jObject.getString("mealShortDesc");
						String mealFullDesc = jObject.getString("mealFullDesc");
						String mealType = jObject.getString("mealType");

						// mealType is trimmed and upper-cased, so " veg " is stored as "VEG".
						Meal meal = new Meal(mealCode, mealShortDesc, mealFullDesc, mealType.trim().toUpperCase());
						meals.add(meal);
					}
					// Deleting and then inserting makes the table mirror the reply exactly; an
					// empty mealDetailsList leaves it empty.
					mealDb.deleteAllMeal();
					for (Meal meal : meals) {
						mealDb.createMeal(meal);
					}
					System.out.println("FROM DB " + mealDb.getAllMeal(1));
				}
			} catch (JSONException e) {
				// A malformed reply sets responseCode to -1 but keeps any responseMessage already
				// read.
				responseCode = -1;
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected String getJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("email", "guest@guest.com");
			jsonObject.put("password", "guest");
			jsonObject.put("os", "android");
			jsonObject.put("token", "guest");
			// context must be a MainActivity, or this cast throws ClassCastException.
			jsonObject.put("version", ((MainActivity) context).getVersionNumber());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	public long getResponseCode() {
		return responseCode;
	}
}
