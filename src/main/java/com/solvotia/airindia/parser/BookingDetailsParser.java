/*
 * Fetches one booking by reference number and turns the reply into a BookingDetails holding the
 * passenger, reference, date, PNR, price and a list of Itinerary legs. The constructor takes the
 * URL and the reference; getDataPost posts with guest credentials and parses the reply, and
 * getBookingDetails returns the result. Each value is read only when its key is present, so a
 * missing key leaves the model's default instead of failing. responseCode stays -1 when no reply
 * is read.
 */
package com.solvotia.airindia.parser;

import android.content.Context;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.BookingDetails;
import com.solvotia.airindia.model.Itinerary;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingDetailsParser extends ServerRequest{
	private long responseCode 	= -1;
	private String responseMsg;
	/**
	 * Null until a JSON reply arrives, then a new object even when the code does not match, so a
	 * non-null value does not by itself mean the booking was found.
	 */
	private BookingDetails bookingDetails;
	private String referenceNumber;
	private String url;
	private Context context;

	
	public BookingDetailsParser(String url, String referenceNumber){
		this.url = url;
		this.referenceNumber = referenceNumber;
		
	}

	public BookingDetails getBookingDetails() {
		return bookingDetails;
	}

	@Override
	protected String getJson() {
		JSONObject jsonObject 	= null;

		try {
			jsonObject 			= new JSONObject();
			jsonObject.put("email", "guest@guest.com");
			jsonObject.put("password", "guest");
			jsonObject.put("os", "android");
			jsonObject.put("token", "guest");
			// The reference number is sent under the key pnrId.
			jsonObject.put("pnrId", referenceNumber);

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
		if(null != json) {
			// Built before the code check, so a reply with any other code still yields an empty
			// BookingDetails.
			this.bookingDetails = new BookingDetails();
			try {
				responseCode	= json.getLong("responseCode");
				responseMsg 	= json.getString("responseMessage");
				if(ServerConstant.ResponseCode.MY_BOOKING_DETAILS_FOUND.compareTo(responseCode) == 0) {
					// Each level is checked with has(), so a reply without bookingDetails,
					// myBooking or itinerary simply leaves those parts unset.
					if(json.has("bookingDetails")){
						JSONObject jBookingDetails = json.getJSONObject("bookingDetails");
						if(jBookingDetails.has("myBooking")) {
							JSONObject jMyBooking = jBookingDetails.getJSONObject("myBooking");
							if(jMyBooking.has("name")) {
								this.bookingDetails.setPassengerName(jMyBooking.getString("name"));
							}
							if(jMyBooking.has("referenceNo")) {
								this.bookingDetails.setReferenceNo(jMyBooking.getString("referenceNo"));
							}
							if(jMyBooking.has("bookingDate")) {
								this.bookingDetails.setBookingDate(jMyBooking.getString("bookingDate"));
							}
							if(jMyBooking.has("pnrNo")) {
								this.bookingDetails.setPnrNo(jMyBooking.getString("pnrNo"));
							}
							if(jMyBooking.has("price")) {
								this.bookingDetails.setPrice(jMyBooking.getString("price"));
							}
						}
						if(jBookingDetails.has("itinerary")) {
							 JSONArray itineraries = jBookingDetails.getJSONArray("itinerary");
							// getJSONArray throws rather than return null, so in practice only the
							// length test filters; an empty array adds no legs.
							if(null != itineraries && itineraries.length() > 0){
								for(int i = 0; i < itineraries.length(); i++) {
									Itinerary itinerary = new Itinerary();
									// getJSONObject throws if an element is not an object; the
									// loop stops there and legs already added stay in the list.
									itinerary = parseItinerary(itineraries.getJSONObject(i));
									this.bookingDetails.getItineraries().add(itinerary);
								}
							}
						} 	 
					}
					
					
					
				}
			} catch (JSONException e) {
				// After a failure the partly filled BookingDetails is kept and returned by
				// getBookingDetails.
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Maps source and destination onto departure and arrival, with their dates, plus the flight
	 * number; absent keys leave the Itinerary's defaults.
	 */
	private Itinerary parseItinerary(JSONObject jItinerary) throws JSONException{
		Itinerary objItinerary = new Itinerary();
		
		
		if(jItinerary.has("source")) 
		{	       objItinerary.setDeparture(jItinerary.getString("source"));
		}
		
		if(jItinerary.has("sourceDate")){
		objItinerary.setDepartureDate(jItinerary.getString("sourceDate"));
		}
		if(jItinerary.has("destination")){
		objItinerary.setArrival(jItinerary.getString("destination"));
		}
		if(jItinerary.has("destinationDate")){
		objItinerary.setArrivalDate(jItinerary.getString("destinationDate"));
		}
		if(jItinerary.has("flightNo")){
		objItinerary.setFlightNumber(jItinerary.getString("flightNo"));
		}
		
		return objItinerary;
	}
	
	 public long getResponseCode() {
			return responseCode;
	 }

    public String getResponseMsg() {
		return responseMsg;
	 }

}
