/*
 * Fetches version numbers for the client and several data sets from the server. getDataPost posts
 * fixed guest credentials. On GET_VERION it walks clientVersionList and routes each updateVersion
 * into one of six float fields by its updateTag. The getters return those fields, which stay 0 for
 * any tag the reply lacks.
 */
package com.solvotia.airindia.parser;

import android.app.Activity;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionParser extends ServerRequest {

	private long responseCode = -1;
	private String responseMsg;
	private Activity activity;
	
	/**
	 * 0 means the server did not report this item. Each value is overwritten only by an entry with
	 * the matching tag.
	 */
	private float clientVersion = 0;
	private float airportVersion = 0;
	private float ffpVersion = 0;
	private float mealVersion = 0;
	private float ssrVersion = 0;
	private float countryVersion = 0;
	
	/**
	 * Tag names are compared case-insensitively with each entry's updateTag.
	 */
	private final String CLIENT = "client";
	private final String AIRPORT_LIST = "airport_list";
	private final String FFP_DETAILS = "ffp_details";
	private final String MEAL_DETAILS = "meal_details";
	private final String SSR_DETAILS = "ssr_details";
	private final String COUNTRY_CODE = "country_code";

	public VersionParser(Activity activity) {
		this.activity = activity;
	}

	public void getDataPost(String url) {
		JSONObject json = null;
		try {
			json = requestToServer(url, HttpMethodEnum.POST);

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

				if (ServerConstant.ResponseCode.GET_VERION
						.compareTo(responseCode) == 0) {

					JSONArray jArrClientVersion = json
							.getJSONArray("clientVersionList");
					for (int i = 0; i < jArrClientVersion.length(); i++) {
						JSONObject jObject = jArrClientVersion.getJSONObject(i);

						// updateVersion arrives as a string, so "2.5" becomes 2.5f. A non-numeric
						// value throws NumberFormatException, which the generic catch handles.
						// That stops the loop but keeps the versions set by earlier entries.
						String strUpdateVesion = jObject
								.getString("updateVersion");
						float updateVersion = Float
								.parseFloat(strUpdateVesion);

						String updateTag = jObject.getString("updateTag");

						System.out.println("Update Tag = " + updateTag
								+ " Version on Server " + updateVersion);

						// Unknown tags fall through every branch and are ignored. When a tag
						// repeats, the later entry's value wins.
						if (updateTag.equalsIgnoreCase(CLIENT)) {
							clientVersion = updateVersion;
						} else if (updateTag.equalsIgnoreCase(AIRPORT_LIST)) {
							airportVersion = updateVersion;
						} else if (updateTag.equalsIgnoreCase(FFP_DETAILS)) {
							ffpVersion = updateVersion;
						} else if (updateTag.equalsIgnoreCase(MEAL_DETAILS)) {
							mealVersion = updateVersion;
						} else if (updateTag.equalsIgnoreCase(SSR_DETAILS)) {
							ssrVersion = updateVersion;
						} else if (updateTag.equalsIgnoreCase(COUNTRY_CODE)) {
							countryVersion = updateVersion;
						}

					}
				}
			} catch (JSONException e) {
				// Any JSON error also stops the loop early. Fields filled before the failing entry
				// keep their values.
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

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}
	
	public float getClientVersion(){
		return clientVersion;
	}
	
	public float getAirportVersion(){
		return airportVersion;
	}
	
	public float getFfpVersion(){
		return ffpVersion;
	}
	
	public float getMealVersion(){
		return mealVersion;
	}
	
	public float getSsrVersion(){
		return ssrVersion;
	}
	
	public float getCountryVersion(){
		return countryVersion;
	}
	
}
