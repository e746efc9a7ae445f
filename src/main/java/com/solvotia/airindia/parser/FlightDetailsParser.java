/*
 * Requests the details of one flight and collects its legs. getJson builds a guest-credential
 * request from the route's departure date, flight number and airport codes plus the detail code's
 * filing airline. getDataPost posts to a URL, checks the reply code and hands the flightdetails
 * value to parseFlightDetail. That value may be one object or an array. parseFlightDetail copies
 * total miles and flight time onto the shared FlightDetails and passes each FlightLegDetails
 * entry, again an object or an array, to parseJsonObject. parseJsonObject adds one new leg per
 * entry.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.FlightDetailCode;
import com.solvotia.airindia.model.FlightDetails;
import com.solvotia.airindia.model.FlightLegDetails;
import com.solvotia.airindia.model.FlightRoute;

import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidParameterException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightDetailsParser extends ServerRequest implements Serializable {
	
	private FlightDetails flightDetails;
    private FlightRoute flightRoute;
    private FlightDetailCode flightDetailCode;
    private Context context;
    /**
     * Starts at 0 and is set only when a reply carrying responseCode is parsed.
     */
    private long responseCode;
    private String responseMsg;
    
    public FlightDetailsParser(Context context, FlightRoute flightRoute, FlightDetailCode flightDetailCode) {
		super();
		this.flightRoute = flightRoute;
		this.flightDetailCode = flightDetailCode;
		this.context = context;
		// Created once here, so getFlightDetails never returns null, and every parsed leg is added
		// to this same object.
		this.flightDetails = new FlightDetails();
    }

	@Override
	protected String getJson() {
		JSONObject json = null;
		try {
			 json = new JSONObject();
			 json.put("email", "guest@guest.com");
			 json.put("password", "guest");
			 json.put("os", "android");
			 json.put("token", "guest");
			 
			 JSONObject flightdetailsrequest = new JSONObject();
			 // Keeps only the text before the first "T", so a value shaped yyyy-MM-ddTHH:mm:ss
			 // becomes yyyy-MM-dd. With no "T", indexOf gives -1 and substring throws. That
			 // exception is caught below, and the returned JSON then lacks flightdetailsrequest.
			 flightdetailsrequest.put("departuredatetime", flightRoute.getDepartureDateTime().substring(0, flightRoute.getDepartureDateTime().indexOf("T")));
			 flightdetailsrequest.put("flightno", flightRoute.getFlightNumber());
			 flightdetailsrequest.put("airlinecode", flightDetailCode.getFillingAirline());
			 flightdetailsrequest.put("departurelocationcode", flightRoute.getSrcCode());
			 flightdetailsrequest.put("arrivallocationcode", flightRoute.getDestCode());
			 json.put("flightdetailsrequest", flightdetailsrequest);
			 
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return json.toString();
	}

	/**
	 * Failures in the request leave json null and set a fixed retry message. A reply later
	 * overwrites that message with its own responseMessage.
	 */
	public void getDataPost(String url) {
		JSONObject json = null;
		try {
			json = requestToServer(url,HttpMethodEnum.POST);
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
	
		if (json != null){
			try{
				responseCode = json.getLong("responseCode");
				responseMsg = json.getString("responseMessage");
				// Only the found code leads to parsing. Any other code leaves flightDetails as it
				// was, and only responseCode and responseMsg reflect the reply.
				if (ServerConstant.ResponseCode.FLIGHT_DETAILS_RESPONSE_FOUND.compareTo(responseCode) == 0) {
					// A single item arrives as an object and several arrive as an array, so both
					// shapes are handled. Any other type is skipped.
					Object objFlightDetails = json.get("flightdetails");
					if (objFlightDetails instanceof JSONObject) {
						JSONObject jObjpricingDetails =  (JSONObject)objFlightDetails;
						parseFlightDetail(jObjpricingDetails );											
					} else if(objFlightDetails instanceof JSONArray){
						JSONArray jArray = (JSONArray)objFlightDetails;
						for(int i =0; i< jArray.length(); i++) {
							JSONObject jObj = jArray.getJSONObject(i);
							parseFlightDetail(jObj);
						}						
					}
				} 
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void parseFlightDetail(JSONObject jObjpricingDetails)	throws JSONException, ParseException {
		if(jObjpricingDetails !=null){			
			// The total arrives as text and parseDouble converts it. Non-numeric text throws
			// NumberFormatException, which escapes this method and ends in the generic handler of
			// getDataPost.
			if (jObjpricingDetails.has("@TotalMiles")) {
				flightDetails.setMiles(Double.parseDouble(jObjpricingDetails.getString("@TotalMiles")));
			}			
			if (jObjpricingDetails.has("@TotalFlightTime")) {
				flightDetails.setDurationInAIFormat(jObjpricingDetails.getString("@TotalFlightTime"));
			}
		}
			
			// FlightLegDetails is required. If it is missing, get throws JSONException, which
			// stops parsing of this entry and of any later array entries in getDataPost.
			Object jObjOTA_AirPriceRS = jObjpricingDetails.get("FlightLegDetails");
			if (jObjOTA_AirPriceRS instanceof JSONObject) {
				JSONObject jObj =  (JSONObject)jObjOTA_AirPriceRS;
				parseJsonObject(jObj);
			} else if(jObjOTA_AirPriceRS instanceof JSONArray){
				JSONArray jArray = (JSONArray)jObjOTA_AirPriceRS;
				for(int i =0; i< jArray.length(); i++) {
					JSONObject jObj = jArray.getJSONObject(i);
					parseJsonObject(jObj);
				}						
			}
		
	}

	private void parseJsonObject(JSONObject jObjFlightDetails)
			throws JSONException, ParseException {
		// The leg is added before its fields are filled. A JSONException or ParseException partway
		// through therefore leaves a partly filled leg in the list.
		FlightLegDetails flightLegDetails = new FlightLegDetails();
		flightDetails.getFlightLegDetails().add(flightLegDetails);
		

		// Once MarketingCabinAvailability is present, Meal is required, because getJSONObject
		// throws if it is absent. Only @MealCode is optional.
		if (jObjFlightDetails.has("MarketingCabinAvailability")) {
			JSONObject MarketingCabinAvailability = jObjFlightDetails.getJSONObject("MarketingCabinAvailability");
			if (jObjFlightDetails != null) {
				JSONObject Meal = MarketingCabinAvailability.getJSONObject("Meal");
				if (Meal != null) {
					if (Meal.has("@MealCode")) {
						String mealCode = Meal.getString("@MealCode");
						if (mealCode != null) {
							flightLegDetails.setMealCode(mealCode);
						}
					}
				}
			}
		}
		// Once Equipment is present, @AirEquipType is required, and a missing one throws
		// JSONException.
		if(jObjFlightDetails.has("Equipment")){
			JSONObject Equipment = jObjFlightDetails.getJSONObject("Equipment");
			if (jObjFlightDetails != null) {
				String AirEquipType = Equipment.getString("@AirEquipType");
				if (AirEquipType != null) {
					flightLegDetails.setAirEquipType(AirEquipType);
				}
			}
		}

		// The pattern expects text like yyyy-MM-ddTHH:mm:ss and reads it in the device's default
		// time zone. Text that does not start in that shape throws ParseException. The parsed Date
		// and the raw string are both kept.
		if (jObjFlightDetails.has("@ArrivalDateTime")) {
			String ArrivalDateTime = jObjFlightDetails.getString("@ArrivalDateTime");
			if (ArrivalDateTime != null
					&& !ArrivalDateTime.isEmpty()) {
				flightLegDetails
						.setArrivalDateTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
						.parse(ArrivalDateTime));
				flightLegDetails
						.setStrArrivalDateTime(ArrivalDateTime);
			}
		}

		if (jObjFlightDetails.has("@DepartureDateTime")) {
			String DepartureDateTime = jObjFlightDetails.getString("@DepartureDateTime");
			if (DepartureDateTime != null
					&& !DepartureDateTime.isEmpty()) {
				flightLegDetails
						.setDepartureDateTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
						.parse(DepartureDateTime));
				flightLegDetails
						.setStrDepartureDateTime(DepartureDateTime);
			}
		}

		// The terminal is optional but @LocationCode is required. A missing code throws after the
		// terminal has already been stored.
		if (jObjFlightDetails.has("DepartureAirport")) {
			JSONObject DepartureAirport = jObjFlightDetails
					.getJSONObject("DepartureAirport");
			if (DepartureAirport != null) {

				if (DepartureAirport.has("@Terminal")) {
					String DepartureTerminal = DepartureAirport
							.getString("@Terminal");
					if (DepartureTerminal != null)
						flightLegDetails
								.setDepartAirportTerminal(DepartureTerminal);
				}
				String LocationCode = DepartureAirport
						.getString("@LocationCode");
				if (LocationCode != null)
					flightLegDetails
							.setDepartAirportLocationCode(LocationCode);
			}
		}

		// Follows the same rules as the departure airport: the terminal is optional and the
		// location code is required.
		if (jObjFlightDetails.has("ArrivalAirport")) {
			JSONObject ArrivalAirport = jObjFlightDetails
					.getJSONObject("ArrivalAirport");
			if (ArrivalAirport != null) {
				if (ArrivalAirport.has("@Terminal")) {
					String ArrivalTerminal = ArrivalAirport
							.getString("@Terminal");
					if (ArrivalTerminal != null)
						flightLegDetails
								.setArrivalAirportTerminal(ArrivalTerminal);
				}
				String LocationCode = ArrivalAirport.getString("@LocationCode");
				if (LocationCode != null)
					flightLegDetails
							.setArrivalAirportLocationCode(LocationCode);
			}
		}

		// Once OperatingAirline is present, both @FlightNumber and @Code are required, and a
		// missing one throws JSONException.
		if (jObjFlightDetails.has("OperatingAirline")) {
			JSONObject OperatingAirline = jObjFlightDetails
					.getJSONObject("OperatingAirline");
			String FlightNumber = OperatingAirline.getString("@FlightNumber");
			if (FlightNumber != null)
				flightLegDetails
						.setOperatingAirlineFlightNumber(FlightNumber);

			String OperationAirlineCode = OperatingAirline
					.getString("@Code");
			if (OperationAirlineCode != null)
				flightLegDetails
						.setOperatingAirlineCode(OperationAirlineCode);
		}
	}

	/**
	 * Returns the same instance for every call, including legs that were left partly filled by a
	 * failed parse.
	 */
	public FlightDetails getFlightDetails() {
		return flightDetails;
	}
}
