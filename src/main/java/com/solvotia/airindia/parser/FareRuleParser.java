/*
 * Requests the fare rules for a priced fare and reads the rule summary into a FareRuleData.
 * getJson builds the request from the selected flight's departure time and the references held in
 * a PassengerPriceDetail (fare reference, SITA references, airport codes), using the stored login
 * when one exists. getDataPost posts it and fills responseCode, responseMsg and fareRuleData,
 * which the getters then expose. fareRuleData is created only for a FARE_RULES_RESPONSE_FOUND
 * reply, so it stays null otherwise.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.model.FareRuleData;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.PassengerPriceDetail;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FareRuleParser extends ServerRequest {

	private Context context;
	private PassengerPriceDetail passengerPriceDetail;
	private Flight selectedFlight;
	/**
	 * -1 until a reply is read; unlike FareDetailParser, a parse failure does not reset it, so it
	 * keeps whatever code was read before the failure.
	 */
	private long responseCode = -1;
	private String responseMsg;
	private FareRuleData fareRuleData;

	public FareRuleParser(Context ctx, Flight selectedFlight, PassengerPriceDetail passengerPriceDetail) {
		context = ctx;
		this.passengerPriceDetail = passengerPriceDetail;
		this.selectedFlight = selectedFlight;
	}

	public void getDataPost(String url) {
		JSONObject json = null;
		try {
			// On any of the caught failures json stays null, parsing is skipped and responseCode
			// stays -1.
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
				if (ServerConstant.ResponseCode.FARE_RULES_RESPONSE_FOUND.compareTo(responseCode) == 0) {
					// Assigned before the fields are read, so a failure further down leaves a
					// partly filled FareRuleData visible through getFareRuleData.
					fareRuleData = new FareRuleData();
					JSONObject jObjfarerulesdetails = json.getJSONObject("farerulesdetails");
					JSONObject jObjfarerulesummary = jObjfarerulesdetails.getJSONObject("farerulesummary");
					// Each summary section is optional: an absent key leaves the matching field
					// unset. The keys must match the reply exactly, spaces and slashes included.
					if (jObjfarerulesummary.has("ELIGIBILITY")) {
						String ELIGIBILITY = jObjfarerulesummary.getString("ELIGIBILITY");
						fareRuleData.setEligibility(ELIGIBILITY);
					}
					if (jObjfarerulesummary.has("DAY/TIME")) {
						String DAY_TIME = jObjfarerulesummary.getString("DAY/TIME");
						fareRuleData.setDay_Time(DAY_TIME);
					}
					if (jObjfarerulesummary.has("ADVANCE RES/TICKETING")) {
						String ADVANCE_RES_TICKETING = jObjfarerulesummary.getString("ADVANCE RES/TICKETING");
						fareRuleData.setAdvanceTicketing(ADVANCE_RES_TICKETING);
					}
					if (jObjfarerulesummary.has("MINIMUM STAY")) {
						String MINIMUM_STAY = jObjfarerulesummary.getString("MINIMUM STAY");
						fareRuleData.setMinimumStay(MINIMUM_STAY);
					}
					if (jObjfarerulesummary.has("MAXIMUM STAY")) {
						String MAXIMUM_STAY = jObjfarerulesummary.getString("MAXIMUM STAY");
						fareRuleData.setMaximumStay(MAXIMUM_STAY);
					}
					if (jObjfarerulesummary.has("PENALTIES-CHANGES/CANCEL")) {
						String PENALITIES_CHANGES_CANCEL = jObjfarerulesummary.getString("PENALTIES-CHANGES/CANCEL");
						fareRuleData.setPenalitiesCharges(PENALITIES_CHANGES_CANCEL);
					}
					if (jObjfarerulesummary.has("CHILDREN/INFANT DISCOUNTS")) {
						String CHILDREN_INFANT_DISCOUNTS = jObjfarerulesummary.getString("CHILDREN/INFANT DISCOUNTS");
						fareRuleData.setChilderenDiscount(CHILDREN_INFANT_DISCOUNTS);
					}
					if (jObjfarerulesummary.has("TRAVEL RESTRICTIONS")) {
						String TRAVEL_RESTRICTION = jObjfarerulesummary.getString("TRAVEL RESTRICTIONS");
						fareRuleData.setTravelRestriction(TRAVEL_RESTRICTION);
					}

					// Unlike the summary sections these three keys are required; if one is missing
					// getString throws and the remaining location and fare code fields are not
					// set.
					String departurelocationcode = jObjfarerulesdetails.getString("departurelocationcode");
					String arrivallocationcode = jObjfarerulesdetails.getString("arrivallocationcode");
					String farecode = jObjfarerulesdetails.getString("farecode");
					fareRuleData.setDeparturelocationcode(departurelocationcode);
					fareRuleData.setArrivallocationcode(arrivallocationcode);
					fareRuleData.setFarecode(farecode);
				}
			} catch (JSONException e) {
				// Failures are only printed; responseCode and responseMsg keep the values read
				// before the failure.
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
			// Use the stored login if there is one, otherwise the guest login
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
			JSONObject jobjFareRule = new JSONObject();
			jobjFareRule.put("departuredatetime", selectedFlight.getDepartureDateTime());
			jobjFareRule.put("farereferencecode", passengerPriceDetail.getFareRefCode());
			// The current device time in the default time zone, formatted without zone offset or
			// milliseconds.
			jobjFareRule.put("requestedticketingdate", getCurrentDateInstance());
			jobjFareRule.put("departurelocationcode", passengerPriceDetail.getDepartureAirportCode());
			jobjFareRule.put("arrivallocationcode", passengerPriceDetail.getArrivalAirportCode());
			jobjFareRule.put("airlinecode", "AI");
			jobjFareRule.put("sitaref1", passengerPriceDetail.getSitaRef1());
			jobjFareRule.put("sitaref2", passengerPriceDetail.getSitaRef2());

			jsonObject.put("farerulesrequest", jobjFareRule);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	public long getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMsg;
	}

	/**
	 * Creates a new SimpleDateFormat on each call with the default locale; the 'T' in quotes is a
	 * literal separator between date and time.
	 */
	private static String getCurrentDateInstance() {
		String formate = "yyyy-MM-dd'T'HH:mm:ss";
		return new SimpleDateFormat(formate).format(new Date());
	}

	/**
	 * Returns null until getDataPost has received a FARE_RULES_RESPONSE_FOUND reply.
	 */
	public FareRuleData getFareRuleData() {
		return fareRuleData;
	}

}
