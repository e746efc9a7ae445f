/*
 * Looks up the travellers of one booking by its reference number with a single POST. It builds a
 * BookingPassengerDetails holding the booking header and one PassengerDetails per traveller. The
 * constructor stores the URL and reference, getJson writes them with fixed guest credentials, and
 * getDataPost sends the request through the inherited requestToServer and fills the result, which
 * callers read through the getters afterward. Each optional key is checked with has before it is
 * read, so absent fields keep the model's defaults.
 */
package com.solvotia.airindia.parser;

import android.content.Context;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.BookingPassengerDetails;
import com.solvotia.airindia.model.PassengerDetails;

import java.io.IOException;
import java.security.InvalidParameterException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingPassengerDetailsParser extends ServerRequest {

    private String url, referenceNumber;

    private long responseCode = -1;

    private String responseMsg;

    /**
     * Stays null until getDataPost receives a non-null reply. After that a fresh object exists
     * even when the response code shows no match, so callers should check getResponseCode before
     * trusting its contents.
     */
    private BookingPassengerDetails bookingPassengerDetails;

    private Context context;

    public BookingPassengerDetailsParser(String url, String referenceNumber) {
        this.url = url;
        this.referenceNumber = referenceNumber;
    }

    public BookingPassengerDetails getBookingPassengerDetails() {
        return bookingPassengerDetails;
    }

    @Override
    protected String getJson() {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("email", "guest@guest.com");
            jsonObject.put("password", "guest");
            jsonObject.put("os", "android");
            jsonObject.put("token", "guest");
            jsonObject.put("pnrId", referenceNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Connection or parse failures during the request only set the generic message; responseCode
     * stays -1 and bookingPassengerDetails stays null.
     */
    public void getDataPost() {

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

        if (json != null) {

            // Created before the code check, so a reply with any response code yields a non-null
            // but possibly empty object.
            bookingPassengerDetails = new BookingPassengerDetails();
            try {
                responseCode = json.getLong("responseCode");
                responseMsg = json.getString("responseMessage");
                // Only MY_BOOKING_TRAVELLER_FOUND leads to parsing. The travellerDetails object
                // may hold myBooking, traveller, both or neither.
                if (ServerConstant.ResponseCode.MY_BOOKING_TRAVELLER_FOUND.compareTo(responseCode) == 0) {
                    if (json.has("travellerDetails")) {

                        JSONObject jTravellerDetails = json.getJSONObject("travellerDetails");

                        if (jTravellerDetails.has("myBooking")) {
                            JSONObject jBookingDetails = jTravellerDetails.getJSONObject("myBooking");
                            if (jBookingDetails.has("referenceNo")) {
                                bookingPassengerDetails.setReferenceNo(jBookingDetails.getString("referenceNo"));
                            }

                            if (jBookingDetails.has("bookingDate")) {
                                bookingPassengerDetails.setBookingDate(jBookingDetails.getString("bookingDate"));
                            }

                            if (jBookingDetails.has("pnrNo")) {
                                bookingPassengerDetails.setPnrNo(jBookingDetails.getString("pnrNo"));
                            }
                        }

                        if (jTravellerDetails.has("traveller")) {

                            JSONArray travellers = jTravellerDetails.getJSONArray("traveller");
                            if (travellers.length() > 0) {


                                for (int i = 0; i < travellers.length(); i++) {

                                    // Passengers are appended in array order to the list that
                                    // getPassengers returns. An element that is not an object
                                    // throws and ends the loop, and the travellers already added
                                    // are kept.
                                    bookingPassengerDetails.getPassengers().add(parsePassengerDetails(travellers.getJSONObject(i)));
                                }

                            }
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

    /**
     * Copies each of the six optional string fields only when it is present, so a traveller object
     * with none of them yields an empty PassengerDetails rather than an error.
     */
    private PassengerDetails parsePassengerDetails(JSONObject jTraveller) throws JSONException {
        PassengerDetails traveller = new PassengerDetails();

        if (jTraveller.has("name")) {
            traveller.setName(jTraveller.getString("name"));
        }

        if (jTraveller.has("ticketNo")) {
            traveller.setTicketNo(jTraveller.getString("ticketNo"));
        }

        if (jTraveller.has("frequentFlyerNo")) {
            traveller.setFrequentFlyerNo(jTraveller.getString("frequentFlyerNo"));
        }

        if (jTraveller.has("meal")) {
            traveller.setMeal(jTraveller.getString("meal"));
        }

        if (jTraveller.has("seat")) {
            traveller.setSeat(jTraveller.getString("seat"));
        }

        if (jTraveller.has("assistance")) {
            traveller.setAssistance(jTraveller.getString("assistance"));
        }

        return traveller;
    }

    public long getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }
}
