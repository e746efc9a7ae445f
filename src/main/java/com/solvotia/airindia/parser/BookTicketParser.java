/*
 * Posts a ticketing request for the current booking. The body holds credentials plus a one-element
 * faredetails array whose booking id, payment reference and booking reference all come from
 * SharedPrefDB. getDataPost sends it and records the reply code and message, and callers compare
 * getResponseCode with TICKETING_FOUND. The stored values are read when getJson runs, so the
 * request carries whatever was saved there last.
 */
package com.solvotia.airindia.parser;

import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.ui.MainActivity;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookTicketParser extends ServerRequest {

	/**
	 * -1 means no reply was read.
	 */
	private long responseCode 	= -1;

	private String responseMsg;
	MainActivity mainActivity;
	
	public BookTicketParser(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	public void getDataPost(String url) {
		JSONObject json		= null;

		try {
			json = requestToServer(url, HttpMethodEnum.POST);
		} catch (InvalidParameterException e) {
			e.printStackTrace();
			// All three failure types set the same user-facing text.
			responseMsg = "Unable to connect with service, please try again later.";

		} catch (IOException e) {
			responseMsg = "Unable to connect with service, please try again later.";
			e.printStackTrace();

		} catch (JSONException e) {
			responseMsg = "Unable to connect with service, please try again later.";
			e.printStackTrace();

		}
		Log.d("DATA","---json- get result--register to server---/" + json);
		if(null != json) {
			try {
				responseCode	= json.getLong("responseCode");
				responseMsg 	= json.getString("responseMessage");
				// A matching code triggers nothing extra here; the outcome is only what the two
				// getters return.
				if(ServerConstant.ResponseCode.TICKETING_FOUND.compareTo(responseCode) == 0) {
										
				}
			} catch (JSONException e) {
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
			SharedPrefDB spDb= new SharedPrefDB(mainActivity);
			// The saved login is used only when the stored email has more than one character;
			// otherwise the guest pair is sent.
			if(spDb.getEmailId().length() > 1){

				jsonObject.put("email", spDb.getEmailId());
				jsonObject.put("password", spDb.getPassword());
				jsonObject.put("os", "android");
				jsonObject.put("token", "guest");

			}else{

				jsonObject.put("email", "guest@guest.com");
				jsonObject.put("password", "guest");
				jsonObject.put("os", "android");
				jsonObject.put("token", "guest");

			}
					 
			SharedPrefDB db= new SharedPrefDB(mainActivity);
						
			JSONArray jArray = new JSONArray();
			JSONObject jObjFareDetail = new JSONObject();
			// bookpnrid takes the booking response id, paymenttext the transaction reference, and
			// bookingreferenceid the PNR.
			jObjFareDetail.put("bookpnrid", db.getBookingResponseId());
			jObjFareDetail.put("paymenttext", db.getTxnReferenceId());
			jObjFareDetail.put("bookingreferenceid", db.getPNr());
			jArray.put(jObjFareDetail);
			jsonObject.put("faredetails", jArray);
					 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();	
	}

	public long getResponseCode() {
		return responseCode;
	}
	
	/**
	 * Null if the request returned no JSON without throwing.
	 */
	public String getResponseMsg() {
		return responseMsg;
	}
	
}
