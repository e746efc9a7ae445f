/*
 * Builds a return-trip fare pricing request from the chosen outbound and inbound flights and the
 * booking, posts it, and turns the reply into price details keyed by passenger type. The request
 * JSON comes from getJsonReqForReturn, which getJson (an override from ServerRequest) serialises;
 * getDataPost sends the request through the inherited requestToServer and parses the reply. The
 * reply carries one or more priced itineraries, each becoming one map entry, and a shared block of
 * reference data stored under the key "FARE". Callers read the results through the getters only
 * after getDataPost returns, since that call is what sets the response code, message and map.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.Baggage;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.FareBasics;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightDetailCode;
import com.solvotia.airindia.model.FlightRoute;
import com.solvotia.airindia.model.PassengerPriceDetail;
import com.solvotia.airindia.model.RBD;
import com.solvotia.airindia.model.Tax;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FareDetailInbondParser extends ServerRequest {
	private Context context;
	/**
	 * Stays -1 when the request throws before any JSON arrives, because only the parse path and
	 * its catch blocks assign it; 0 means a reply arrived but could not be parsed.
	 */
	private long responseCode = -1L;
	private String responseMsg;
	/**
	 * Keys are the upper-cased passenger codes from the priced itineraries plus the fixed key
	 * "FARE"; a later itinerary with the same code replaces the earlier entry.
	 */
	private HashMap<String, PassengerPriceDetail> mapPassengerPriceDetail = new HashMap<String, PassengerPriceDetail>();
	private Flight selectedOutbondFlight;
	private Flight selectedInbondFlight;
	private Booking booking;
	private FlightDetailCode flightDetailCodeOutbond;
	private FlightDetailCode flightDetailCodeInbond;
	/**
	 * Its isInternational flag decides, for every leg in the request, where the booking designator
	 * code is taken from.
	 */
	Airport airportDestination;

	public FareDetailInbondParser(Context context, Flight selectedOutbondFlight, Flight selectedInbondFlight,
			Booking booking, FlightDetailCode flightDetailCodeOutbond, FlightDetailCode flightDetailCodeInbond,
			Airport airportDestination) {
		this.context = context;
		this.selectedOutbondFlight = selectedOutbondFlight;
		this.selectedInbondFlight = selectedInbondFlight;
		this.booking = booking;
		this.flightDetailCodeOutbond = flightDetailCodeOutbond;
		this.flightDetailCodeInbond = flightDetailCodeInbond;
		this.airportDestination = airportDestination;
		mapPassengerPriceDetail = new HashMap<String, PassengerPriceDetail>();
	}

	/**
	 * Only a reply whose responseCode equals PRICING_FOUND fills the map; any other code just
	 * records the server's code and message, and a connection failure records only a message.
	 */
	public void getDataPost(String url) {

		JSONObject json = null;

		try {

			json = requestToServer(url, HttpMethodEnum.POST);

		} catch (InvalidParameterException e) {

			e.printStackTrace();
			this.responseMsg = "Unable to connect with service, please try again later.";

		} catch (IOException e) {
			this.responseMsg = "Unable to connect with service, please try again later.";
			e.printStackTrace();
		} catch (JSONException e) {
			this.responseMsg = "Unable to connect with service, please try again later.";
			e.printStackTrace();
		}

		Log.d("DATA", "---json- get result--register to server---/" + json);

		// json is still null when requestToServer threw one of the three caught exceptions, so
		// nothing is parsed and responseCode keeps -1.
		if (json != null) {

			try {

				this.responseCode = json.getLong("responseCode");
				this.responseMsg = json.getString("responseMessage");

				// compareTo against the long value, so equality means the codes match exactly; no
				// other code is treated as a pricing result.
				if (ServerConstant.ResponseCode.PRICING_FOUND.compareTo(this.responseCode) == 0) {

					JSONObject jObjpricingDetails = json.getJSONObject("pricingDetails");
					JSONObject jObjOTA_AirPriceRS = jObjpricingDetails.getJSONObject("ota:OTA_AirPriceRS");
					JSONObject jObjPricedItineraries = jObjOTA_AirPriceRS.getJSONObject("ota:PricedItineraries");
					// The itinerary node is read as a generic value because it can be a single
					// object or an array; each itinerary goes through parseJsonObject, which adds
					// one map entry.
					Object jObjPricedItinerary = jObjPricedItineraries.get("ota:PricedItinerary");

					if (jObjPricedItinerary instanceof JSONObject) {
						JSONObject jObj = (JSONObject) jObjPricedItinerary;
						parseJsonObject(jObj);
					} else if (jObjPricedItinerary instanceof JSONArray) {
						JSONArray jArray = (JSONArray) jObjPricedItinerary;

						for (int i = 0; i < jArray.length(); i++) {
							JSONObject jObj = jArray.getJSONObject(i);
							parseJsonObject(jObj);
						}

					}

					// This entry holds the top-level reply fields rather than one passenger's
					// fare, so it is stored under "FARE" next to the per-passenger entries.
					PassengerPriceDetail passengerPriceDetail = new PassengerPriceDetail();
					String sitaRef1 = json.getString("sitaRef1");
					String sitaRef2 = json.getString("sitaRef2");
					String fareRefCode = json.getString("fareRefCode");
					String departureAirportCode = json.getString("departureAirportCode");
					String arrivalAirportCode = json.getString("arrivalAirportCode");

					ArrayList<Baggage> arrBaggage = new ArrayList<Baggage>();
					// Each element is a comma-separated string whose first two pieces become a
					// Baggage, e.g. "A,B,C" gives ("A","B") and "C" is dropped; an element with no
					// comma makes temp[1] throw, which the catch-all below turns into responseCode
					// 0.
					JSONArray jArrBaggage = json.getJSONArray("obreLia");
					for (int i = 0; i < jArrBaggage.length(); i++) {
						String data = jArrBaggage.getString(i).toString();
						String temp[] = data.split(",");
						Baggage baggage = new Baggage(temp[0], temp[1]);
						arrBaggage.add(baggage);
					}

					ArrayList<RBD> arrRBD = new ArrayList<RBD>();
					// Same split rule as the baggage list: first two comma pieces only, and a
					// missing comma ends parsing with responseCode 0.
					JSONArray jArrRBD = json.getJSONArray("rbdMap");
					for (int i = 0; i < jArrRBD.length(); i++) {
						String data = jArrRBD.getString(i).toString();
						String temp[] = data.split(",");
						RBD rbd = new RBD(temp[0], temp[1]);
						arrRBD.add(rbd);
					}

					ArrayList<FareBasics> arrFareBasics = new ArrayList<FareBasics>();
					// Same split rule again; the FareBasics entries are separate from the fare
					// basis code each itinerary stores.
					JSONArray jArrFareBasics = json.getJSONArray("fareBasis");
					for (int i = 0; i < jArrFareBasics.length(); i++) {
						String data = jArrFareBasics.getString(i).toString();
						String temp[] = data.split(",");
						FareBasics fareBasic = new FareBasics(temp[0], temp[1]);
						arrFareBasics.add(fareBasic);
					}

					Log.d("Baggage", "sitaRef1 " + sitaRef1.toString());
					Log.d("Baggage", "sitaRef2 " + sitaRef2.toString());
					Log.d("Baggage", "fareRefCode " + fareRefCode);
					Log.d("Baggage", "departureAirportCode " + departureAirportCode);
					Log.d("Baggage", "arrivalAirportCode " + arrivalAirportCode);
					Log.d("Baggage", "arrFareBasics " + arrFareBasics);
					passengerPriceDetail.setSitaRef1(sitaRef1);
					passengerPriceDetail.setSitaRef2(sitaRef2);
					passengerPriceDetail.setFareRefCode(fareRefCode);
					passengerPriceDetail.setDepartureAirportCode(departureAirportCode);
					passengerPriceDetail.setArrivalAirportCode(arrivalAirportCode);
					passengerPriceDetail.setBaggage(arrBaggage);
					passengerPriceDetail.setArrRBD(arrRBD);
					passengerPriceDetail.setArrFareBasics(arrFareBasics);
					mapPassengerPriceDetail.put("FARE", passengerPriceDetail);
				}
			} catch (JSONException e) {

				// Passenger entries already added by parseJsonObject stay in the map, so a caller
				// must check responseCode rather than whether the map is empty.
				responseCode = 0;
				responseMsg = "Unable to process your request at this moment. Please try again later.";
				e.printStackTrace();

			} catch (Exception e) {

				responseCode = 0;
				responseMsg = "Unable to process your request at this moment. Please try again later.";
				e.printStackTrace();

			}

		}

	}

	/**
	 * Parses one priced itinerary into a price detail keyed by passenger type.
	 */
	private void parseJsonObject(JSONObject jObjPricedItinerary) throws JSONException {

		PassengerPriceDetail passengerPriceDetail = new PassengerPriceDetail();

		JSONObject jObjAirItineraryPricingInfo = jObjPricedItinerary.getJSONObject("ota:AirItineraryPricingInfo");
		JSONObject jObjPTC_FareBreakdowns = jObjAirItineraryPricingInfo.getJSONObject("ota:PTC_FareBreakdowns");
		// Read as a single object, so a reply holding an array of breakdowns here throws
		// JSONException, which aborts the whole parse in getDataPost.
		JSONObject jObjPTC_FareBreakdown = jObjPTC_FareBreakdowns.getJSONObject("ota:PTC_FareBreakdown");
		JSONObject jObjPassengerTypeQuantity = jObjPTC_FareBreakdown.getJSONObject("ota:PassengerTypeQuantity");
		String passengerCode = jObjPassengerTypeQuantity.getString("@Code");

		JSONObject jObjFareBasisCodes = jObjPTC_FareBreakdown.getJSONObject("ota:FareBasisCodes");
		String FareBasisCode = jObjFareBasisCodes.getString("ota:FareBasisCode");

		JSONObject jObjPassengerFare = jObjPTC_FareBreakdown.getJSONObject("ota:PassengerFare");
		JSONObject jObjBaseFare = jObjPassengerFare.getJSONObject("ota:BaseFare");
		String baseAmount = jObjBaseFare.getString("@Amount");
		String currencyCode = jObjBaseFare.getString("@CurrencyCode");

		String UnstructuredFareCalc = jObjPassengerFare.getString("ota:UnstructuredFareCalc");

		JSONObject jObjnTotalFare = jObjPassengerFare.getJSONObject("ota:TotalFare");
		String totalAmount = jObjnTotalFare.getString("@Amount");

		JSONObject jObjTPA_Extensions = jObjPassengerFare.getJSONObject("ota:TPA_Extensions");

		JSONObject jObjSITA_PassengerFareExtension = jObjTPA_Extensions.getJSONObject("ota:SITA_PassengerFareExtension");

		passengerPriceDetail.setBaseFareAmount(baseAmount);
		passengerPriceDetail.setPassengerType(passengerCode);
		passengerPriceDetail.setCurrencyCode(currencyCode);
		passengerPriceDetail.setTotalAmount(totalAmount);
		passengerPriceDetail.setFareBasicCode(FareBasisCode);
		passengerPriceDetail.setUnstructuredFareCalc(UnstructuredFareCalc);

		ArrayList<Tax> arrTax = new ArrayList<Tax>();
		// Taxes sit in their own try so a missing tax block still stores the itinerary with an
		// empty list; if an element fails midway, the taxes read before it are kept. A non-numeric
		// amount throws NumberFormatException, which escapes this catch and aborts parsing.
		try {

			JSONObject jObjsitaTaxBreakdowns = jObjSITA_PassengerFareExtension.getJSONObject("sita:TaxBreakdowns");
			Object objectTax = jObjsitaTaxBreakdowns.get("sita:TaxBreakdown");

			// Like the itinerary node, the tax node is either an array of taxes or one object, and
			// both paths fill the same list.
			if (objectTax instanceof JSONArray) {

				JSONArray jArrsitaTaxBreakdown = (JSONArray) objectTax;

				for (int i = 0; i < jArrsitaTaxBreakdown.length(); i++) {
					Tax tax = new Tax();
					JSONObject jObjTax = jArrsitaTaxBreakdown.getJSONObject(i);

					String Amount = jObjTax.getString("@Amount");
					String CurrencyCode = jObjTax.getString("@CurrencyCode");
					String TaxCode = jObjTax.getString("@TaxCode");
					String TaxName = jObjTax.getString("@TaxName");

					tax.setAmount(Double.parseDouble(Amount));
					tax.setCurrencyCode(CurrencyCode);
					tax.setTaxCode(TaxCode);
					tax.setTaxName(TaxName);

					arrTax.add(tax);
				}

			} else {
				Tax tax = new Tax();
				// A value that is neither an array nor an object fails this cast with
				// ClassCastException, which is not caught here and ends parsing in getDataPost.
				JSONObject jObjTax = (JSONObject) objectTax;

				String Amount = jObjTax.getString("@Amount");
				String CurrencyCode = jObjTax.getString("@CurrencyCode");
				String TaxCode = jObjTax.getString("@TaxCode");
				String TaxName = jObjTax.getString("@TaxName");

				tax.setAmount(Double.parseDouble(Amount));
				tax.setCurrencyCode(CurrencyCode);
				tax.setTaxCode(TaxCode);
				tax.setTaxName(TaxName);
				arrTax.add(tax);

			}

		} catch (JSONException exception) {
			System.out.println("Test for tax to null " + exception.getMessage());
		}
		passengerPriceDetail.setArrTax(arrTax);
		// Upper-casing makes "adt" and "ADT" the same key, so callers can look entries up with the
		// ADT, CHD and INF codes used in the request.
		mapPassengerPriceDetail.put(passengerCode.toUpperCase(), passengerPriceDetail);

	}

	/**
	 * Exceptions from building the request are only printed here.
	 */
	@Override
	protected String getJson() {
		JSONObject json = null;
		try {
			json = getJsonReqForReturn();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json.toString();
	}

	/**
	 * Starts with fixed guest login fields and the booking's cabin, then adds one origin option
	 * per leg and one passenger-type entry per non-zero count.
	 */
	private JSONObject getJsonReqForReturn() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("email", "guest@guest.com");
		json.put("password", "guest");
		json.put("os", "android");
		json.put("token", "guest");
		json.put("classType", booking.cabin);

		JSONArray jArrOriginOption = new JSONArray();

		// The counter is shared by both loops so rph values keep counting across directions: two
		// outbound legs get "1" and "2", and the first inbound leg gets "3".
		int index = 0;

		// OUTBOND FLIGHT

		ArrayList<FlightRoute> arrFlightRoute = selectedOutbondFlight.getArrFlightRoute();
		for (FlightRoute flightRoute : arrFlightRoute) {

			index++;
			JSONObject jObjTemp = new JSONObject();
			jObjTemp.put("arrivalDateTime", flightRoute.getArrvalDateTime());
			jObjTemp.put("departureDateTime", flightRoute.getDepartureDateTime());
			jObjTemp.put("flightNumber", flightRoute.getFlightNumber());
			jObjTemp.put("rph", "" + index);
			jObjTemp.put("departureLocationCode", flightRoute.getSrcCode());
			jObjTemp.put("arrivalLocationCode", flightRoute.getDestCode());

			// International trips use each leg's own available booking class; otherwise every leg
			// in this direction gets the single code from flightDetailCodeOutbond.
			if (airportDestination.isInternational()) {
				jObjTemp.put("resBookDesigCode", flightRoute.getBookingClassAvail());
			} else {
				jObjTemp.put("resBookDesigCode", flightDetailCodeOutbond.getResBookingDesigCode());
			}

			// The marketing airline comes from flightDetailCodeOutbond for every outbound leg,
			// whatever carrier operates the individual route.
			jObjTemp.put("marketingAirlineCode", flightDetailCodeOutbond.getFillingAirline());

			jArrOriginOption.put(jObjTemp);
		}

		// INBOND FLIGHT

		ArrayList<FlightRoute> arrInbondFlightRoute = selectedInbondFlight.getArrFlightRoute();
		for (FlightRoute flightRoute : arrInbondFlightRoute) {

			index++;
			JSONObject jObjTemp = new JSONObject();
			jObjTemp.put("arrivalDateTime", flightRoute.getArrvalDateTime());
			jObjTemp.put("departureDateTime", flightRoute.getDepartureDateTime());
			jObjTemp.put("flightNumber", flightRoute.getFlightNumber());
			jObjTemp.put("rph", "" + index);
			jObjTemp.put("departureLocationCode", flightRoute.getSrcCode());
			jObjTemp.put("arrivalLocationCode", flightRoute.getDestCode());
			// Same rule for the return direction, now drawing the code from
			// flightDetailCodeInbond.
			if (airportDestination.isInternational()) {
				jObjTemp.put("resBookDesigCode", flightRoute.getBookingClassAvail());
			} else {
				jObjTemp.put("resBookDesigCode", flightDetailCodeInbond.getResBookingDesigCode());
			}
			jObjTemp.put("marketingAirlineCode", flightDetailCodeInbond.getFillingAirline());

			jArrOriginOption.put(jObjTemp);
		}

		json.put("originOptions", jArrOriginOption);

		// A type whose count is zero is left out; adults always get rph "1" and children "2".
		JSONArray jArrPassengerTyepDetails = new JSONArray();

		// For Adult
		if (booking.adults > 0) {

			JSONObject jObjPassengerTyepDetail = new JSONObject();
			jObjPassengerTyepDetail.put("passengerTypeCode", "ADT");
			jObjPassengerTyepDetail.put("passengerQuantity", booking.adults);
			jObjPassengerTyepDetail.put("rph", "1");

			jArrPassengerTyepDetails.put(jObjPassengerTyepDetail);
		}

		// For Child
		if (booking.children > 0) {

			JSONObject jObjPassengerTyepDetail = new JSONObject();
			jObjPassengerTyepDetail.put("passengerTypeCode", "CHD");
			jObjPassengerTyepDetail.put("passengerQuantity", booking.children);
			jObjPassengerTyepDetail.put("rph", "2");

			jArrPassengerTyepDetails.put(jObjPassengerTyepDetail);
		}

		// For Infant
		if (booking.infant > 0) {

			JSONObject jObjPassengerTyepDetail = new JSONObject();
			jObjPassengerTyepDetail.put("passengerTypeCode", "INF");
			jObjPassengerTyepDetail.put("passengerQuantity", booking.infant);
			// Only the infant rph depends on whether children are present, e.g. 2 adults, 0
			// children, 1 infant gives ADT rph "1" and INF rph "2".
			if (booking.children > 0)
				jObjPassengerTyepDetail.put("rph", "3");
			else
				jObjPassengerTyepDetail.put("rph", "2");

			jArrPassengerTyepDetails.put(jObjPassengerTyepDetail);
		}

		// The key is sent exactly as spelled, so renaming it changes the field the server
		// receives.
		json.put("passengerTyepDetails", jArrPassengerTyepDetails);

		return json;

	}

	/**
	 * @return the responseCode
	 */
	public long getResponseCode() {
		return responseCode;
	}

	/**
	 * @return the responseMsg
	 */
	public String getResponseMsg() {
		return responseMsg;
	}

	/**
	 * @return the mapPassengerPriceDetail
	 */
	public HashMap<String, PassengerPriceDetail> getPassengerPriceMap() {
		// Returns the field itself, so changes a caller makes are seen by this parser and by any
		// other holder of the map.
		return mapPassengerPriceDetail;
	}

}
