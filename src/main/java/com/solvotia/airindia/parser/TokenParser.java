/*
 * Sends a device token and the OS name to the server and records the response code and message.
 * getDataPost stores the token for getJson to serialize, posts the request, and reads responseCode
 * and responseMessage from any reply. The message is kept but has no getter here.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenParser extends ServerRequest {

	/**
	 * Stays -1 until a reply with responseCode is parsed, including after connection failures.
	 */
	private long responseCode = -1;
	private String responseMsg;
	private Context context;
	private String token;
	
	public TokenParser(Context context) {
		this.context = context;
	}

	public void getDataPost(String url,String token) {
		JSONObject json = null;
		// Stored before the request so that getJson serializes this call's token. A null token is
		// left out of the body, because put removes a key given null.
		this.token = token;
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
				// If responseCode is missing, getLong throws and responseMsg is not read.
				responseCode = json.getLong("responseCode");
				responseMsg = json.getString("responseMessage");			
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
			jsonObject.put("os", "android");
			jsonObject.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return jsonObject.toString();
	}
	
	public long getResponseCode() {
		return responseCode;
	}

}
