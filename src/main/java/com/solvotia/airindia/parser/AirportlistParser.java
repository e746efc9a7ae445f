/*
 * Posts a request carrying fixed guest credentials and the app version, and on the airport-list
 * reply code rebuilds the local airport table from the returned array. getDataPost sends the
 * request and reads the reply; getJson builds the body from the stored Context, which it casts to
 * MainActivity, so the parser must be built with that activity. responseCode stays -1 unless a
 * reply is read, and a parse failure sets it back to -1; callers read it through getResponseCode
 * after getDataPost returns.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.AirportDB;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.ui.MainActivity;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirportlistParser extends ServerRequest {

	/**
	 * -1 means no usable reply; it changes only when a JSON object comes back.
	 */
	private long responseCode 	= -1;

	/**
	 * Holds the fixed connection-failure text when the request throws, otherwise the server's
	 * responseMessage.
	 */
	private String responseMsg;
	private Context context;
	
	

	public AirportlistParser(Context context){
		this.context = context;
	}
	public void getDataPost(String url) {
		JSONObject json		= null;
		AirportDB airPortDb = new AirportDB(context);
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
		// json is still null here when any of the three exceptions was caught, so the block below
		// is skipped and responseCode stays -1.
		Log.d("DATA","---json- get result--register to server---/" + json);
		if(null != json) {
			try {
				responseCode	= json.getLong("responseCode");
				responseMsg 	= json.getString("responseMessage");
				// compareTo returns 0 only when the codes match; any other code leaves the stored
				// airports untouched.
				if(ServerConstant.ResponseCode.GET_AIRPORT.compareTo(responseCode) == 0) {
					
							// Replace the stored airport list with the server's list
							JSONArray arrAirPort = json.getJSONArray("airPortList");
							// Every entry is parsed into memory first, so a missing key in any
							// element throws before the table is cleared, and the old list
							// survives.
							List<Airport> airPorts = new ArrayList<Airport>();
							for(int i = 0; i < arrAirPort.length(); i++) {
								JSONObject jObject 		= arrAirPort.getJSONObject(i);
								String airPortCode 		= jObject.getString("airPortCode");
								String airPortCity  	= jObject.getString("airPortCity");
								String airPortName 		= jObject.getString("airPortName");
								String country     		= jObject.getString("country");
								// isApis is read as a boolean and stored as text, "true" or
								// "false".
								String isApis		 	= jObject.getBoolean("isApis")+"";
								String airPortTimeZone 	= jObject.getString("airPortTimeZone");
								Airport airPort = new Airport(airPortCode, airPortCity,airPortName,
										country, isApis, airPortTimeZone);
								airPorts.add(airPort);
							}
							// Delete-then-insert replaces the whole set; an empty array leaves the
							// table empty.
							airPortDb.deleteAllAirPort();
							for (Airport airPort : airPorts) {
								airPortDb.createAirport(airPort);
							}
														
							System.out.println("FROM DB "+ airPortDb.getAllAirPortName());
					}
				} catch (JSONException e) {
				// A malformed reply reports -1 even if a code was already read from it.
				responseCode = -1;
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	@Override
	protected String getJson() {
		JSONObject jsonObject 	= null;
		try {
			jsonObject 			= new JSONObject();
			jsonObject.put("email", "guest@guest.com");
			jsonObject.put("password", "guest");
			jsonObject.put("os", "android");
			jsonObject.put("token", "guest");
			// Throws ClassCastException if the parser was built with any other Context.
			jsonObject.put("version",((MainActivity)context).getVersionNumber() );
					 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();	
	}

	public long getResponseCode() {
		return responseCode;
	}	
}
