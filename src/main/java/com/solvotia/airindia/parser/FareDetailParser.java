/*
 * Builds a one-way fare pricing request from the selected flight's routes and the booking's
 * passenger counts, posts it, and turns the pricing response into PassengerPriceDetail objects.
 * getDataPost drives the exchange; getJson and getJsonReqForOneWay build the request body, and
 * parseJsonObject reads each priced itinerary into the shared map. After getDataPost returns,
 * callers read the outcome through getResponseCode, getResponseMsg and getPassengerPriceMap. The
 * map holds one entry per upper-cased passenger type code plus one entry under "FARE" with the
 * response-level references, baggage, RBD and fare basis lists.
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

public class FareDetailParser extends ServerRequest {

	private Context context;
	private Flight selectedFlight;
	private Booking booking;
	private FlightDetailCode flightDetailCode;
	private Airport airportDestination;

	/**
	 * Stays -1 when no response body was obtained (connection or request failure), is overwritten
	 * by the server's code when one is read, and is forced to 0 when a received body cannot be
	 * parsed.
	 */
	private long responseCode = -1;
	private String responseMsg;

	/**
	 * Keys are upper-cased passenger type codes from the itineraries (e.g. "ADT") plus "FARE" for
	 * the response-level data; the constructor assigns a fresh map as well, so each parser starts
	 * empty.
	 */
	private HashMap<String, PassengerPriceDetail> mapPassengerPriceDetail = new HashMap<String, PassengerPriceDetail>();

	public FareDetailParser(Context context, Flight selectedFlight,
			Booking booking, FlightDetailCode flightDetailCode,
			Airport airportDestination) {
		this.context = context;
		this.selectedFlight = selectedFlight;
		this.booking = booking;
		this.flightDetailCode = flightDetailCode;
		this.airportDestination = airportDestination;
		mapPassengerPriceDetail = new HashMap<String, PassengerPriceDetail>();
	}

	/**
	 * Sends the request, then fills responseCode, responseMsg and the price map from the reply; it
	 * must finish before the getters report anything useful.
	 */
	public void getDataPost(String url) {
		JSONObject json = null;
		try {
			// Any of the three caught failures leaves json null, so parsing is skipped,
			// responseCode stays -1 and only responseMsg explains the failure.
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
				// Any code other than PRICING_FOUND still records the server's code and message
				// but leaves the map empty.
				if (ServerConstant.ResponseCode.PRICING_FOUND.compareTo(responseCode) == 0) {

					JSONObject jObjpricingDetails = json.getJSONObject("pricingDetails");
					JSONObject jObjOTA_AirPriceRS = jObjpricingDetails.getJSONObject("ota:OTA_AirPriceRS");
					JSONObject jObjPricedItineraries = jObjOTA_AirPriceRS.getJSONObject("ota:PricedItineraries");
					Object jObjPricedItinerary = jObjPricedItineraries.get("ota:PricedItinerary");

					// The itinerary comes either as a single object or as an array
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

					// This object is not tied to a passenger type; it carries the references later
					// needed for fare rule requests and is stored under "FARE" once every list
					// below has been read.
					PassengerPriceDetail passengerPriceDetail = new PassengerPriceDetail();

					String sitaRef1 = json.getString("sitaRef1");
					String sitaRef2 = json.getString("sitaRef2");
					String fareRefCode = json.getString("fareRefCode");
					String departureAirportCode = json.getString("departureAirportCode");
					String arrivalAirportCode = json.getString("arrivalAirportCode");

					ArrayList<Baggage> arrBaggage = new ArrayList<Baggage>();
					// Each array element is a comma-separated string whose first two fields become
					// one Baggage; e.g. "A,B" gives new Baggage("A", "B") and any further fields
					// are dropped. The rbdMap and fareBasis loops below follow the same rule.
					JSONArray jArrBaggage = json.getJSONArray("obreLia");
					for (int i = 0; i < jArrBaggage.length(); i++) {
						String data = jArrBaggage.getString(i).toString();
						String temp[] = data.split(",");
						Baggage baggage = new Baggage(temp[0], temp[1]);
						arrBaggage.add(baggage);
					}

					ArrayList<RBD> arrRBD = new ArrayList<RBD>();
					JSONArray jArrRBD = json.getJSONArray("rbdMap");
					for (int i = 0; i < jArrRBD.length(); i++) {
						String data = jArrRBD.getString(i).toString();
						String temp[] = data.split(",");
						RBD rbd = new RBD(temp[0], temp[1]);
						arrRBD.add(rbd);
					}

					ArrayList<FareBasics> arrFareBasics = new ArrayList<FareBasics>();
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

					// Put after the itinerary loop, so a failure anywhere above means no "FARE"
					// entry, although per-passenger entries added by parseJsonObject before the
					// failure remain in the map.
					mapPassengerPriceDetail.put("FARE", passengerPriceDetail);
				}
			} catch (JSONException e) {
				// Code 0 marks a reply that arrived but could not be read, as opposed to -1 for no
				// reply at all.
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
	 * Reads the single PTC fare breakdown of one priced itinerary into a new PassengerPriceDetail
	 * and stores it under the upper-cased passenger code, so a later itinerary with the same code
	 * replaces an earlier one.
	 */
	private void parseJsonObject(JSONObject jObjPricedItinerary) throws JSONException {
		PassengerPriceDetail passengerPriceDetail = new PassengerPriceDetail();

		JSONObject jObjAirItineraryPricingInfo = jObjPricedItinerary.getJSONObject("ota:AirItineraryPricingInfo");
		JSONObject jObjPTC_FareBreakdowns = jObjAirItineraryPricingInfo.getJSONObject("ota:PTC_FareBreakdowns");

		// Read with getJSONObject, so this must be a single object; an array here throws
		// JSONException, which getDataPost turns into response code 0.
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

		// The tax list is optional: a missing TaxBreakdowns or TaxBreakdown key is caught locally
		// and leaves the list empty, and a failure midway through an array keeps the taxes already
		// added. A non-numeric amount throws from parseDouble, which is not a JSONException and
		// reaches the general catch in getDataPost.
		ArrayList<Tax> arrTax = new ArrayList<Tax>();
		try {
			JSONObject jObjsitaTaxBreakdowns = jObjSITA_PassengerFareExtension.getJSONObject("sita:TaxBreakdowns");
			Object objectTax = jObjsitaTaxBreakdowns.get("sita:TaxBreakdown");

			// The tax breakdown comes either as an array or as a single object
			if (objectTax instanceof JSONArray) {
				Tax tax;
				String Amount, CurrencyCode, TaxCode, TaxName;

				JSONArray jArrsitaTaxBreakdown = (JSONArray) objectTax;
				for (int i = 0; i < jArrsitaTaxBreakdown.length(); i++) {
					tax = new Tax();
					JSONObject jObjTax = jArrsitaTaxBreakdown.getJSONObject(i);
					Amount = jObjTax.getString("@Amount");
					CurrencyCode = jObjTax.getString("@CurrencyCode");
					TaxCode = jObjTax.getString("@TaxCode");
					TaxName = jObjTax.getString("@TaxName");

					tax.setAmount(Double.parseDouble(Amount));
					tax.setCurrencyCode(CurrencyCode);
					tax.setTaxCode(TaxCode);
					tax.setTaxName(TaxName);

					arrTax.add(tax);
				}
			} else {
				// Any value that is not a JSONArray is cast to JSONObject, so another type here
				// fails with ClassCastException, handled by getDataPost's general catch.
				Tax tax = new Tax();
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
		mapPassengerPriceDetail.put(passengerCode.toUpperCase(), passengerPriceDetail);
	}

	@Override
	protected String getJson() {
		JSONObject json = null;
		try {
			json = getJsonReqForOneWay();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * Builds the body: fixed guest credentials, the booking's cabin, one originOptions entry per
	 * flight route in route order, and one passengerTyepDetails entry per passenger type with a
	 * non-zero count.
	 */
	private JSONObject getJsonReqForOneWay() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("email", "guest@guest.com");
		json.put("password", "guest");
		json.put("os", "android");
		json.put("token", "guest");
		json.put("classType", booking.cabin);

		JSONArray jArrOriginOption = new JSONArray();
		ArrayList<FlightRoute> arrFlightRoute = selectedFlight.getArrFlightRoute();
		int index = 0;
		for (FlightRoute flightRoute : arrFlightRoute) {
			// Incremented before use, so rph is 1-based: three routes get "1", "2" and "3".
			index++;
			JSONObject jObjTemp = new JSONObject();
			jObjTemp.put("arrivalDateTime", flightRoute.getArrvalDateTime());
			jObjTemp.put("departureDateTime", flightRoute.getDepartureDateTime());
			jObjTemp.put("flightNumber", flightRoute.getFlightNumber());
			jObjTemp.put("rph", index + "");
			jObjTemp.put("departureLocationCode", flightRoute.getSrcCode());
			jObjTemp.put("arrivalLocationCode", flightRoute.getDestCode());
			// International destinations take each route's own booking class; otherwise every
			// segment gets the same code from flightDetailCode.
			if (airportDestination.isInternational()) {
				jObjTemp.put("resBookDesigCode", flightRoute.getBookingClassAvail());
			} else {
				jObjTemp.put("resBookDesigCode", flightDetailCode.getResBookingDesigCode());
			}
			jObjTemp.put("marketingAirlineCode", flightDetailCode.getFillingAirline());
			jArrOriginOption.put(jObjTemp);
		}
		json.put("originOptions", jArrOriginOption);

		JSONArray jArrPassengerTyepDetails = new JSONArray();
		// Passenger types with a count of zero are left out, and rph values are fixed per type:
		// ADT "1", CHD "2", INF "3" when children are present and "2" otherwise. For 2 adults, 0
		// children and 1 infant this gives ADT rph "1" and INF rph "2".
		if (booking.adults > 0) {
			JSONObject jObjPassengerTyepDetail = new JSONObject();
			jObjPassengerTyepDetail.put("passengerTypeCode", "ADT");
			jObjPassengerTyepDetail.put("passengerQuantity", booking.adults);
			jObjPassengerTyepDetail.put("rph", "1");
			jArrPassengerTyepDetails.put(jObjPassengerTyepDetail);
		}

		if (booking.children > 0) {
			JSONObject jObjPassengerTyepDetail = new JSONObject();
			jObjPassengerTyepDetail.put("passengerTypeCode", "CHD");
			jObjPassengerTyepDetail.put("passengerQuantity", booking.children);
			jObjPassengerTyepDetail.put("rph", "2");
			jArrPassengerTyepDetails.put(jObjPassengerTyepDetail);
		}

		if (booking.infant > 0) {
			JSONObject jObjPassengerTyepDetail = new JSONObject();
			jObjPassengerTyepDetail.put("passengerTypeCode", "INF");
			jObjPassengerTyepDetail.put("passengerQuantity", booking.infant);
			if (booking.children > 0) {
				jObjPassengerTyepDetail.put("rph", "3");
			} else {
				jObjPassengerTyepDetail.put("rph", "2");
			}
			jArrPassengerTyepDetails.put(jObjPassengerTyepDetail);
		}

		json.put("passengerTyepDetails", jArrPassengerTyepDetails);
		return json;
	}

	public long getResponseCode() {
		return responseCode;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public HashMap<String, PassengerPriceDetail> getPassengerPriceMap() {
		return mapPassengerPriceDetail;
	}
}
