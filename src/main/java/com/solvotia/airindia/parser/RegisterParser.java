/*
 * Registers a user by POSTing their details and, on success, saves them locally. getDataPost
 * copies its arguments into fields that getJson serializes, posts the request, and reads
 * responseCode and responseMessage. Only when the code equals REGESTER_SUCCESS does it write the
 * details to SharedPrefDB and clear the first-time flag. Any other code, or a failed request,
 * leaves the stored preferences untouched.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterParser extends ServerRequest {

	private long responseCode = -1;
	private String responseMsg;
	private Context context;
	
	/**
	 * The empty defaults are overwritten on every getDataPost call. token has no default, so a
	 * null token argument drops the key from the body, because JSONObject.put removes a key given
	 * null.
	 */
	String firstName = "";
	String lastName = "";
	String countryCode = "";
	String contactNo = "";
	String emailId = "";
	String password = "";
	String gender = "";
	String freqFlyer = "";
	String token;

	
	public RegisterParser(Context context){
		
		this.context = context;
		
	}
	
	public void getDataPost(String url, String firstName, String lastName, String countryCode,
			String contactNo, String emailId, String password, String gender, String freqFlyer, String token) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.countryCode = countryCode;
		this.contactNo = contactNo;
		this.emailId = emailId;
		this.password = password;
		this.gender = gender;
		this.freqFlyer = freqFlyer;
		this.token = token;
		JSONObject json = null;
		try {

			// getJson reads the fields assigned just above, so they must be set before this
			// request.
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

		Log.d("DATA", "---json- get result--register to server---/"+json);

		if (json != null) {
			try {

				responseCode = json.getLong("responseCode");
				responseMsg = json.getString("responseMessage");

				/*On REGESTER_SUCCESS store the registration details in shared pref*/ 
				if (ServerConstant.ResponseCode.REGESTER_SUCCESS
						.compareTo(responseCode) == 0) {
					// The token is sent to the server but is not among the values saved here.
					SharedPrefDB spDB= new SharedPrefDB(context);
					
					spDB.setFirstName(firstName);
					spDB.setLastName(lastName);
					spDB.setCountryCode(countryCode);
					spDB.setContactNo(contactNo);
					spDB.setEmailId(emailId);
					spDB.setPassword(password);
					spDB.setGender(gender);
					spDB.setFreqFlyer(freqFlyer);

					// Set last, so the first-time flag turns false only after every setter above
					// has run without throwing.
					spDB.setFirstTime(false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	
	
	public long getResponseCode() {
		return responseCode;
	}
	
	public String getResponseMsg() {
		return responseMsg;
	}
	

	@Override
	protected String getJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();

			jsonObject.put("email", emailId);
			jsonObject.put("msisdn", contactNo);
			jsonObject.put("password", password);
			jsonObject.put("os", "android");
			jsonObject.put("token", token);
			jsonObject.put("firstName", firstName);
			jsonObject.put("lastName", lastName);
			jsonObject.put("gender", gender);
			// The country is always sent as an empty string. Only countryCode carries the caller's
			// value.
			jsonObject.put("country", "");
			jsonObject.put("countryCode", countryCode);
			jsonObject.put("frequentFlyer", freqFlyer);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}
}
