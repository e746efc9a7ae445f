/*
 * Asks the server to cancel one PNR with a POST and keeps the returned response code and message.
 * The PNR is fixed at construction. getJson nests it in a pnrcanceldetails object next to fixed
 * guest login fields. getDataPost sends the request and reads responseCode and responseMessage
 * from the reply. A failed request leaves responseCode at -1 and sets a retry message.
 */
package com.solvotia.airindia.parser;

import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

public class PNRCancelParser extends ServerRequest{
	/**
	 * Stays -1 until a reply carrying responseCode is parsed.
	 */
	private long responseCode = -1;
	private String responseMsg;
	
	private String pnr;

	public PNRCancelParser(String pnr) {
		this.pnr = pnr;
	}

	public void getDataPost(String url) {
		
		JSONObject json = null;
		try {

			// The request body comes from getJson below, which reads only the pnr given to the
			// constructor.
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
				
				ServerConstant.ResponseCode.PNR_FOUNDCANCEL.compareTo(responseCode);
			} catch (JSONException e) {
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

			// Fixed guest identity fields are sent on every cancellation, whoever the caller is.
			jsonObject.put("email", "guest@guest.com");
			jsonObject.put("password", "guest");
			jsonObject.put("os", "android");
			jsonObject.put("token", "guest");
			
			JSONObject jObjpnrCanceldetails = new JSONObject();
			jObjpnrCanceldetails.put("id", pnr);
			// type and reason are constant strings; only id varies between instances.
			jObjpnrCanceldetails.put("type", "15");
			jObjpnrCanceldetails.put("reason",
					"Cancel PNR for RXA unit testing.");

			// The details are nested under their own key rather than merged into the top-level
			// object.
			jsonObject.put("pnrcanceldetails", jObjpnrCanceldetails);
	

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}
	
	public long getResponseCode() {
		return responseCode;
	}
	
	public String getResponseMsg() {
		return responseMsg;
	}

}
