/*
 * Asks the server to cancel a booking identified by PNR and reference number. The constructor
 * captures the URL and both numbers and opens SharedPrefDB. getDataPost then posts the request and
 * records the reply code and message, which callers compare with PNR_FOUNDCANCEL. getJson sends
 * the stored login, with the email and the password each falling back to the guest value on its
 * own.
 */
package com.solvotia.airindia.parser;

import android.content.Context;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingCancelParser extends ServerRequest {

	/**
	 * -1 until a reply containing responseCode is parsed.
	 */
	private long responseCode 	= -1;
	private String responseMsg;
	private String pnrNumber;
	private String referenceNumber;
	private String url;
	private SharedPrefDB sharedPrefDB;
	private Context context;

	
	/**
	 * The reference number comes before the PNR in the arguments, the reverse of the field order
	 * above.
	 */
	public BookingCancelParser(String url, String referenceNumber, String pnrNumber,Context context){
		this.url = url;
		this.pnrNumber = pnrNumber;
		this.referenceNumber = referenceNumber;
		this.sharedPrefDB = new SharedPrefDB(context);
		
	}

	@Override
	protected String getJson() {
		
		JSONObject jsonObject 	= null;

		try {
			jsonObject 			= new JSONObject();
			
			// Each credential falls back on its own: a stored email with an empty stored password
			// sends that email with the guest password.
			jsonObject.put("email", sharedPrefDB.getEmailId().isEmpty()?"guest@guest.com":sharedPrefDB.getEmailId());
			jsonObject.put("password", sharedPrefDB.getPassword().isEmpty()?"guest":sharedPrefDB.getPassword());
			jsonObject.put("os", "android");
			jsonObject.put("token", "guest");
			
			JSONObject jPNRCancelDetail = new JSONObject();
			
			jPNRCancelDetail.put("pnrNo",this.pnrNumber); 
			jPNRCancelDetail.put("referenceNo",this.referenceNumber); 
			// Every cancel request carries this fixed type code and reason text.
			jPNRCancelDetail.put("type","15"); 
			jPNRCancelDetail.put("reason","PNR cancel from MyBookings"); 
			
			jsonObject.put("pnrcanceldetails", jPNRCancelDetail);


		} catch (JSONException e) {
			e.printStackTrace();
		}
		

		return jsonObject.toString();

	}

	public void getDataPost() {
		JSONObject json		= null;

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
		// json is null when the request threw, so the code stays -1 and only the failure message
		// is set.
		if(null != json) {
			try {
				responseCode	= json.getLong("responseCode");
				responseMsg 	= json.getString("responseMessage");
				// A matching code triggers no extra handling; callers decide from getResponseCode.
				if(ServerConstant.ResponseCode.PNR_FOUNDCANCEL.compareTo(responseCode) == 0) {
									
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

}
