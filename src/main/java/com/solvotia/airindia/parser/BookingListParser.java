/*
 * Fetches a user's bookings with one POST and splits the reply into active and historic
 * BookingInfo lists. Each instance is built in one of two modes, member credentials or a PNR
 * lookup with passenger names, and the fromPNR flag set by the constructor selects which fields
 * getJson writes. getDataPost sends the request through the inherited requestToServer, then fills
 * responseCode, responseMsg and the two lists, which callers read through the getters after it
 * returns. Failures are printed and leave the defaults in place rather than being thrown.
 */
package com.solvotia.airindia.parser;

import android.content.Context;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.BookingInfo;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingListParser extends ServerRequest {

    private String url, email_member, pwd, pnrNumber, firstName, lastName;

    /**
     * Stays -1 until a reply with a readable responseCode arrives, so -1 marks no usable reply.
     */
    private long responseCode = -1;

    /**
     * Holds either the fixed connection-failure text or the server's responseMessage, and stays
     * null if a reply arrives without a readable responseCode.
     */
    private String responseMsg;

    /**
     * Only getDataPost fills these lists, and it appends without clearing, so calling getDataPost
     * twice on one instance adds the second reply after the first.
     */
    private List<BookingInfo> activeBookings = new ArrayList<>();
    private List<BookingInfo> historicBookings = new ArrayList<>();

    private Context context;
    /**
     * True only for the PNR constructor, and it decides which body getJson writes.
     */
    private boolean fromPNR;

    public BookingListParser(String url, String email_member, String pwd, Context context) {
        this.url = url;
        this.email_member = email_member;
        this.pwd = pwd;
        this.context = context;
        fromPNR = false;
    }

    public BookingListParser(String url, String pnrNumber, String firstName, String lastName, Context context) {
        this.url = url;
        this.pnrNumber = pnrNumber;
        this.firstName = firstName;
        this.lastName = lastName;
        this.context = context;
        fromPNR = true;
    }

    public List<BookingInfo> getActiveBookings() {
        return activeBookings;
    }

    public List<BookingInfo> getHistoricBookings() {
        return historicBookings;
    }

    @Override
    protected String getJson() {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            if (fromPNR) {
                jsonObject.put("email", "guest@guest.com");
                jsonObject.put("password", "guest");
                jsonObject.put("os", "android");
                jsonObject.put("token", "TOKEN");
                jsonObject.put("pnrNo", pnrNumber);
                jsonObject.put("firstName", firstName);
                jsonObject.put("lastName", lastName);
            } else {
                jsonObject.put("email", email_member);
                jsonObject.put("password", pwd);
                jsonObject.put("os", "android");
                jsonObject.put("token", "TOKEN");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Any of the three request exceptions leaves json null, so only responseMsg changes and
     * responseCode stays -1.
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
            try {
                // getLong throws if responseCode is absent, which skips responseMessage and the
                // lists and leaves responseCode at -1.
                responseCode = json.getLong("responseCode");
                responseMsg = json.getString("responseMessage");
                // Lists are parsed only when the code equals MY_BOOKING_LIST_FOUND; any other code
                // still sets responseCode and responseMsg for the caller to show.
                if (ServerConstant.ResponseCode.MY_BOOKING_LIST_FOUND.compareTo(responseCode) == 0) {
                    JSONArray bookingList = json.getJSONArray("bookingList");
                    if (bookingList.length() > 0) {
                        for (int i = 0; i < bookingList.length(); i++) {

                            JSONObject objBooking = bookingList.getJSONObject(i);

                            // Each element is read under one of two keys. An element with both
                            // keys feeds only the active list, and one with neither is skipped.
                            if (objBooking.has("bookingListActive")) {
                                JSONArray bookingListActive = objBooking.getJSONArray("bookingListActive");
                                parseBookings(bookingListActive, activeBookings);
                            } else if (objBooking.has("bookingListInacive")) {
                                JSONArray bookingListInActive = objBooking.getJSONArray("bookingListInacive");
                                parseBookings(bookingListInActive, historicBookings);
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
     * Maps each object in the array to a BookingInfo with six string fields and appends it to the
     * given list. getString throws on any missing key, which stops the loop partway.
     */
    private void parseBookings(JSONArray jsonArrayBookingList, List<BookingInfo> bookings) throws JSONException, ParseException {
        for (int i = 0; i < jsonArrayBookingList.length(); i++) {

            JSONObject jsonBooking = jsonArrayBookingList.getJSONObject(i);

            BookingInfo bookingDetails = new BookingInfo();

            bookingDetails.setDepartureAirport(jsonBooking.getString("source"));
            bookingDetails.setArrivalAirport(jsonBooking.getString("destination"));
            bookingDetails.setPassengerName(jsonBooking.getString("name"));
            bookingDetails.setReferenceNumber(jsonBooking.getString("referenceNo"));
            bookingDetails.setBookingDate(jsonBooking.getString("bookingDate"));
            bookingDetails.setTravelingDate(jsonBooking.getString("travelingDate"));

            bookings.add(bookingDetails);
        }
    }

    public long getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }
}
