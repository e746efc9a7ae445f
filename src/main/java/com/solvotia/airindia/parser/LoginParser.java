/*
 * Signs a user in with email, password and token, and on a valid-user reply copies the returned
 * profile into SharedPrefDB. getDataPost stores the credentials in fields that getJson sends as
 * the request body, then reads responseCode and responseMessage from the reply. getResponseCode
 * and getResponseMsg expose the outcome afterwards.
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

public class LoginParser extends ServerRequest {
	private Context context;
	private String email_member;
	private String pwd;
	private String token;
	private String responseMsg;
	private long responseCode = -1;

	public LoginParser(Context context) {
		this.context = context;
	}

	/**
	 * The token is sent as given. The password saved to preferences later is this argument, not a
	 * value from the reply.
	 */
	public void getDataPost(String URL, String email_member, String pwd,
			String token) {
		this.email_member = email_member;
		this.pwd = pwd;
		this.token = token;
		JSONObject json = null;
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
		Log.d("DATA", "---json- get result--sigin to server---/" + json);
		if (json != null) {
			try {
				responseCode = json
						.getLong("responseCode");
				responseMsg = json
						.getString("responseMessage");

				// The profile is read and saved only for the valid-user code; other codes just
				// leave the server's code and message.
				if (ServerConstant.ResponseCode.VALIDUSER.compareTo(responseCode) == 0) {
					JSONObject jsonUser = json
							.getJSONObject("user");
					String firstName = jsonUser
							.getString("firstName");
					String lastName = jsonUser
							.getString("lastName");
					String middleName = jsonUser
							.getString("middleName");
					String countryCode = jsonUser
							.getString("countryCode");
					String contactNo = jsonUser
							.getString("msisdn");
					String emailId = jsonUser
							.getString("email");
					// Every profile key is required, and a missing key throws before any
					// preference is written, so SharedPrefDB is left untouched in that case.
					String dob = jsonUser.getString("dob");
					String passport = jsonUser
							.getString("passportNumber");
					String freqFlyer = jsonUser
							.getString("frequentFlyer");
					String gender = jsonUser
							.getString("gender");

					// update SharedPref
					SharedPrefDB spDB = new SharedPrefDB(context);
					spDB.setFirstName(firstName);
					spDB.setMiddleName(middleName);
					spDB.setLastName(lastName);
					spDB.setCountryCode(countryCode);
					spDB.setContactNo(contactNo);
					spDB.setEmailId(emailId);
					spDB.setPassword(pwd);
					spDB.setPassportNo(passport);
					spDB.setDob(dob);
					spDB.setGender(gender);
					spDB.setFreqFlyer(freqFlyer);
					// The first-time flag is set to false only after all profile fields have been
					// saved.
					spDB.setFirstTime(false);


				}
			} catch (JSONException e) {
				responseCode = -1;
				responseMsg = "Unable to connect with service, please try again later.";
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
			jsonObject.put("email", email_member);
			jsonObject.put("password", pwd);
			jsonObject.put("os",
					"android");
			jsonObject.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}
}
