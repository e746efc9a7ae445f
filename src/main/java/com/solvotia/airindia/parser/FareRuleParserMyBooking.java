/*
 * Fetches the fare rules of one existing booking and keeps the outcome in fields. getJson builds a
 * request holding the stored login email and password, or fixed guest values when no usable email
 * is stored, plus the booking reference. getDataPost posts to the given URL and parses the reply
 * into a FareRuleData. The getters only hold results after getDataPost has run. If no reply comes
 * back, the code stays -1 and a fixed retry message is set.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.model.BookingDetails;
import com.solvotia.airindia.model.FareRuleData;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONException;
import org.json.JSONObject;

public class FareRuleParserMyBooking extends ServerRequest {

	private BookingDetails bookingDetails;
	private FareRuleData fareRuleData;
	private Context context;
	/**
	 * -1 means no reply code has been read yet. It changes only once a reply that carries a
	 * responseCode field is parsed.
	 */
	private long responseCode = -1;
	private String responseMsg;

	public FareRuleParserMyBooking(Context ctx, BookingDetails bookingDetails) {
		this.context = ctx;
		this.bookingDetails = bookingDetails;
	}

	/**
	 * Each of the three request failures leaves json null and sets the same user-facing message.
	 * When a reply does arrive, the server's responseMessage replaces it.
	 */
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
		Log.d("DATA","---json- get result--register to server---/" + json);

		if (json != null) {
			try {
				responseCode = json.getLong("responseCode");
				responseMsg = json.getString("responseMessage");
				// Only this code creates fareRuleData. Any other code leaves it null, while
				// responseCode and responseMsg still hold the server's values.
				if (ServerConstant.ResponseCode.MY_BOOKING_FARE_RULE_FOUND.compareTo(responseCode) == 0) {
					fareRuleData = new FareRuleData();
					JSONObject jObjfarerulesdetails = json.getJSONObject("myBookingFareRules");
					JSONObject jObjfarerulesummary = jObjfarerulesdetails.getJSONObject("farerulesummary");
					
					// Each summary key is optional, and a missing one leaves the matching
					// FareRuleData field unset. The keys contain spaces and slashes and must match
					// the reply text exactly.
					if(jObjfarerulesummary.has("ELIGIBILITY")){	
						String ELIGIBILITY = jObjfarerulesummary.getString("ELIGIBILITY");
						fareRuleData.setEligibility(ELIGIBILITY);
					}
					
					if(jObjfarerulesummary.has("DAY/TIME")){	
						String DAY_TIME = jObjfarerulesummary.getString("DAY/TIME");
						fareRuleData.setDay_Time(DAY_TIME);
					}
					
					if(jObjfarerulesummary.has("ADVANCE RES/TICKETING")){	
						String ADVANCE_RES_TICKETING = jObjfarerulesummary.getString("ADVANCE RES/TICKETING");
						fareRuleData.setAdvanceTicketing(ADVANCE_RES_TICKETING);
					}
					
					if(jObjfarerulesummary.has("MINIMUM STAY")){	
						String MINIMUM_STAY = jObjfarerulesummary.getString("MINIMUM STAY");
						fareRuleData.setMinimumStay(MINIMUM_STAY);
					}
					
					if(jObjfarerulesummary.has("MAXIMUM STAY")){	
						String MAXIMUM_STAY = jObjfarerulesummary.getString("MAXIMUM STAY");
						fareRuleData.setMaximumStay(MAXIMUM_STAY);
					}
					
					if(jObjfarerulesummary.has("PENALTIES-CHANGES/CANCEL")){	
						String PENALTIES_CHANGES_CANCEL = jObjfarerulesummary.getString("PENALTIES-CHANGES/CANCEL");
						fareRuleData.setPenalitiesCharges(PENALTIES_CHANGES_CANCEL);
					}
					
					if(jObjfarerulesummary.has("CHILDREN/INFANT DISCOUNTS")){	
						String CHILDREN_INFANT_DISCOUNTS = jObjfarerulesummary.getString("CHILDREN/INFANT DISCOUNTS");
						fareRuleData.setChilderenDiscount(CHILDREN_INFANT_DISCOUNTS);
					}
					
					if(jObjfarerulesummary.has("TRAVEL RESTRICTIONS")){	
						String TRAVEL_RESTRICTION = jObjfarerulesummary.getString("TRAVEL RESTRICTIONS");
						fareRuleData.setTravelRestriction(TRAVEL_RESTRICTION);
					}
										
					// These three keys are required. If one is missing, JSONException is thrown
					// and caught below, leaving fareRuleData created with its summary fields set
					// but without the location or fare codes.
					String departurelocationcode = jObjfarerulesdetails.getString("departurelocationcode");
					String arrivallocationcode  = jObjfarerulesdetails.getString("arrivallocationcode");
					String farecode = jObjfarerulesdetails.getString("farecode");
					fareRuleData.setDeparturelocationcode(departurelocationcode);
					fareRuleData.setArrivallocationcode(arrivallocationcode);
					fareRuleData.setFarecode(farecode);
				}
			}  catch (JSONException e) {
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
			SharedPrefDB spDb = new SharedPrefDB(context);
			// Only a stored email of at least two characters counts as logged in. Anything shorter
			// takes the guest branch.
			if (spDb.getEmailId().length() > 1) {
				jsonObject.put("email", spDb.getEmailId());
				jsonObject.put("password", spDb.getPassword());
				jsonObject.put("os", "android");
				jsonObject.put("token", "guest");
			} else {
				jsonObject.put("email", "guest@guest.com");
				jsonObject.put("password", "guest");
				jsonObject.put("os", "android");
				jsonObject.put("token", "guest");
			}
			
			// The booking reference goes in as pnrId, nested under myBookingFareRules, the same
			// key the reply uses for its details.
			JSONObject jobjFareRule = new JSONObject();			
			jobjFareRule.put("pnrId", bookingDetails.getReferenceNo());
			jsonObject.put("myBookingFareRules", jobjFareRule);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	public long getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return this.responseMsg;
	}
	
	/**
	 * Null until a reply with the fare-rule-found code has been parsed.
	 */
	public FareRuleData getFareRuleData(){
		return fareRuleData;		
	}
}
