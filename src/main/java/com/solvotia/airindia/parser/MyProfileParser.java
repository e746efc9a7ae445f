/*
 * Sends a user's profile details as a JSON POST and records the server's response code and
 * message. getDataPost copies its ten arguments into fields, calls requestToServer, then reads
 * responseCode and responseMessage from the reply. getJson builds the request body from those same
 * fields, so they hold the values from the latest getDataPost call. The getters return those
 * stored inputs, not values from the reply. A connection or JSON failure leaves responseCode
 * unchanged and sets a fixed retry message.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfileParser extends ServerRequest {

	/**
	 * -1 means no code has been read yet. It stays -1 when no JSON comes back or the reply has no
	 * responseCode.
	 */
	private long responseCode = -1;
	private String responseMsg;
	
	private Context context;
	/**
	 * day, month and year are filled only by getDateFromCalender and stay null until it runs.
	 */
	private String day;
	private String month;
	private String year;
	
	private String dob;
	private String passportNo;
	private String firstName;
	private String middleName;
	private String lastName;
	private String countryCode;
	private String msisdn;
	private String email;
	private String password;
	private String freqFlyer;
	
	
	
		
	public MyProfileParser(Context context){
		
		this.context = context;
		
	}
	
	public void getDataPost(String url, String email, String password,String firstName,String lastName,String middleName,String dob,String passportNo, String cCode, String contactNo, String freqFlyer) {
		
		this.email = email;
		this.password = password;
		this.firstName = firstName;
		this.middleName = middleName;
		this.lastName = lastName;
		this.dob = dob;
		this.passportNo = passportNo;
		this.countryCode = cCode;
		this.msisdn = contactNo;
		this.freqFlyer = freqFlyer;
		// Stays null when requestToServer throws, so the parsing block below is skipped.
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

		Log.d("DATA", "---json- get result--my profile to server---/"+json);

		if (json != null) {
			try {

				// getLong throws if the key is absent, which jumps to the catch before responseMsg
				// is read.
				responseCode = json.getLong("responseCode");
				responseMsg = json.getString("responseMessage");

				// getJSONObject throws when "user" is missing. By then responseCode and
				// responseMsg already hold the server's values, so they are kept.
				JSONObject jsonUser  = json.getJSONObject("user");

				// Only checks that the user fields are present; the values are not stored
				jsonUser.getString("firstName");
				jsonUser.getString("middleName");
				jsonUser.getString("lastName");
				jsonUser.getString("countryCode");
				jsonUser.getString("msisdn");
				jsonUser.getString("email");
				jsonUser.getString("passportNumber");
				jsonUser.getString("dob");
				jsonUser.getString("frequentFlyer");
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}


	private void getDateFromCalender(){
		try {
			 
			  Calendar cal = Calendar.getInstance();
			  // The pattern expects Date.toString-style text: weekday, month name, day, time, zone
			  // and year, in US English. Any other form, or a null dob, throws here and is caught
			  // below, leaving day, month and year unchanged.
			  SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
			  	System.out.println("**** DOB : "+dob);
			    cal.setTime(sdf.parse(dob));
			 
			  this.day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
			  // Calendar.MONTH is zero-based, so January gives "0".
			  this.month = String.valueOf(cal.get(Calendar.MONTH));
			  this.year =  String.valueOf(cal.get(Calendar.MONTH));
			  System.out.println("*** "+month);
			  System.out.println("*** "+day);
			  System.out.println("*** "+year);
			 
			 
			} catch (Exception e) {
			  e.printStackTrace();
			}
	}
	
	public long getResponseCode() {
		return responseCode;
	}
	
	public String getResponseMsg() {
		return responseMsg;
	}
	
	public String getFirstName() {
		return firstName;
	}
	
	public String getMidName(){
		return middleName;
	}
	
	public String getLastName(){
		return lastName;
	}
	
	public String getdob(){
		return dob;
	}
	
	public String getDobDay(){
		return day;
	}
	
	public String getDobYear(){
		return year;
	}
	
	public String getDobMonth(){
		return month;
	}
	
	public String getCountryCode(){
		return countryCode;
	}
	
	public String getContactNo(){
		return msisdn;
	}
	
	public String getPassport(){
		return passportNo;
	}
	
	public String getFreqFlyer(){
		return freqFlyer;
	}
	
	
	@Override
	protected String getJson() {
		
		// JSONObject.put with a null value removes the key. Any field that was null is therefore
		// left out of the body rather than sent as JSON null.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();

			jsonObject.put("email", email);
			jsonObject.put("password", password);
			jsonObject.put("firstName", firstName);
			jsonObject.put("lastName", lastName);
			jsonObject.put("middleName",middleName);
			jsonObject.put("dob", dob);
			jsonObject.put("passportNumber", passportNo);
			jsonObject.put("countryCode", countryCode);
			jsonObject.put("msisdn", msisdn);
			jsonObject.put("frequentFlyer", freqFlyer);
			

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}
	
}
