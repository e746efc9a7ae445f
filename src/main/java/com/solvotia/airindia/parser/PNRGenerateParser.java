/*
 * Builds the JSON booking request for a flight reservation and reads back the booking result. The
 * constructor stores the outbound segments, passengers, contact, price map, booking and
 * destination airport, and setDataForOutBond adds the return-leg segments. getJson turns that
 * state into one request object: credentials, one entry per flight segment, traveller records, a
 * shared list of special-service requests, fare breakdowns and, for international destinations, a
 * fare-rule block. getDataPost posts to a URL through the inherited requestToServer and stores the
 * response code, message and booking identifiers for the getters. The traveller reference numbers
 * assigned while building the traveller list must match those used in the special requests.
 */
package com.solvotia.airindia.parser;

import android.app.Activity;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.db.SharedPrefDB;
import com.solvotia.airindia.model.Adult;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.Apis;
import com.solvotia.airindia.model.Baggage;
import com.solvotia.airindia.model.Booking;
import com.solvotia.airindia.model.Child;
import com.solvotia.airindia.model.FareBasics;
import com.solvotia.airindia.model.FlightDetailCode;
import com.solvotia.airindia.model.FlightRoute;
import com.solvotia.airindia.model.Infant;
import com.solvotia.airindia.model.PassengerContactDetail;
import com.solvotia.airindia.model.PassengerPriceDetail;
import com.solvotia.airindia.model.RBD;
import com.solvotia.airindia.model.Tax;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all booking input in fields, so one instance serves one booking request and its response.
 */
public class PNRGenerateParser extends ServerRequest {

	private Activity activity;
	/**
	 * The second list holds the return-leg segments and stays null until setDataForOutBond is
	 * called.
	 */
	private ArrayList<FlightRoute> arrFlightRoute, arrFlightRouteInBond;
	/**
	 * The second code holds the return-leg airline and booking-class data and is set only by
	 * setDataForOutBond.
	 */
	private FlightDetailCode flightDetailCode, flightDetailCodeInbond;
	private PassengerContactDetail passengerContactDetail;
	private ArrayList<Adult> arrAdult;
	private ArrayList<Child> arrChild;
	private ArrayList<Infant> arrInfant;
	/**
	 * Stays -1 until a server response has been parsed, which lets callers tell "no response" from
	 * a real code.
	 */
	private long responseCode = -1;
	/**
	 * The two identifiers stay empty strings unless the response code equals PNR_FOUND.
	 */
	private String responseMsg, pnrno = "", bookingResponseId = "";
	/**
	 * Keyed by passenger type ("ADT", "CHD", "INF") for per-type prices and by "FARE" for the
	 * per-segment baggage, booking class, fare basis and fare-rule data.
	 */
	private HashMap<String, PassengerPriceDetail> passengerPriceMap;
	private Booking booking;
	/**
	 * Its isInternational flag chooses the booking-class fallback and whether a fare-rule block is
	 * added.
	 */
	Airport airportDest;

	/**
	 * Leaves the return-leg fields null, so for a round trip setDataForOutBond must be called
	 * before getJson.
	 */
	public PNRGenerateParser(Activity activity,
			ArrayList<FlightRoute> arrFlightRoute,
			PassengerContactDetail passengerContactDetail,
			ArrayList<Adult> arrAdult, ArrayList<Child> arrChild,
			ArrayList<Infant> arrInfant, FlightDetailCode flightDetailCode,
			HashMap<String, PassengerPriceDetail> passengerPriceMap,
			Booking booking, Airport airportDest) {
		this.activity = activity;
		this.arrFlightRoute = arrFlightRoute;
		this.flightDetailCode = flightDetailCode;
		this.passengerContactDetail = passengerContactDetail;
		this.arrAdult = arrAdult;
		this.arrChild = arrChild;
		this.arrInfant = arrInfant;
		this.passengerPriceMap = passengerPriceMap;
		this.booking = booking;
		this.airportDest = airportDest;
	}
	
	/**
	 * Must be called before getJson when booking.isRoundTrip is true, because getJson then
	 * iterates the list and reads the code stored here.
	 */
	public void setDataForOutBond(ArrayList<FlightRoute> arrFlightRouteInBond,FlightDetailCode flightDetailCodeInbond)
	{
		this.arrFlightRouteInBond=arrFlightRouteInBond;
		this.flightDetailCodeInbond=flightDetailCodeInbond;
	}

	/**
	 * Sends a POST and records the outcome; it reports errors only through responseMsg and never
	 * throws.
	 */
	public void getDataPost(String url) {
		JSONObject json = null;
		try {
			// Each of the three caught failures leaves json null and sets the same user-facing
			// message, so the parsing block below is skipped.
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
		Log.d("DATA",
				"---json- get result--register to server---/" + json);
		if (json != null) {
			try {
				responseCode = json.getLong("responseCode");
				responseMsg = json.getString("responseMessage");
				// On PNR_FOUND, getPNR's value comes from the "bookingResponseId" key and
				// getBookingResponseId's value comes from "bookpnrid".
				if (ServerConstant.ResponseCode.PNR_FOUND
						.compareTo(responseCode) == 0) {
					pnrno = json.getString("bookingResponseId");
					bookingResponseId = json.getString("bookpnrid");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Parses the text with the legacy Date(String) constructor, which throws
	 * IllegalArgumentException on text it cannot parse, then formats it in the default locale; for
	 * example "01/05/2015" is read as month/day/year and "ddMMMyy" gives "05Jan15" in an English
	 * locale.
	 */
	public String dateFormat(String value, String format) {
		Date dNow = new Date(value);

		SimpleDateFormat ft = new SimpleDateFormat(format);

		String finalFormat = ft.format(dNow);
		return finalFormat;
	}

	/**
	 * Returns the baggage value of the first "FARE" entry whose src_dest matches "SRC-DEST"
	 * (trimmed, case-insensitive), such as "DEL-BOM", or "" when the "FARE" entry, its list or a
	 * match is missing.
	 */
	private String getBaggage(String srcCode, String destCode) {
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap
				.get("FARE");
		if (passengerPriceDetail != null) {
			ArrayList<Baggage> arrBaggages = passengerPriceDetail.getBaggage();
			if (arrBaggages != null) {
				for (Baggage baggage : arrBaggages) {
					String temp = srcCode + "-" + destCode;
					if (temp.trim().equalsIgnoreCase(
							baggage.getSrc_dest().trim())) {
						return baggage.getBaggages();
					}
				}
			}
		}

		return "";
	}

	/**
	 * Uses the same "SRC-DEST" matching as getBaggage against the RBD list; an empty result makes
	 * getJson fall back to another booking-class source.
	 */
	private String getRBD(String srcCode, String destCode) {
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap
				.get("FARE");
		if (passengerPriceDetail != null) {
			ArrayList<RBD> arrRBD = passengerPriceDetail.getArrRBD();
			if (arrRBD != null) {
				for (RBD rbd : arrRBD) {
					String temp = srcCode + "-" + destCode;
					if (temp.trim().equalsIgnoreCase(rbd.getSrc_dest().trim())) {
						return rbd.getRbd();
					}
				}
			}
		}

		return "";
	}

	/**
	 * Uses the same "SRC-DEST" matching against the fare-basis list; an empty result means getJson
	 * leaves out the fareBasis key.
	 */
	private String getFareBasics(String srcCode, String destCode) {
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap
				.get("FARE");
		if (passengerPriceDetail != null) {
			ArrayList<FareBasics> arrFareBasics = passengerPriceDetail
					.getArrFareBasics();
			if (arrFareBasics != null) {
				for (FareBasics fareBasic : arrFareBasics) {
					String temp = srcCode + "-" + destCode;
					if (temp.trim().equalsIgnoreCase(
							fareBasic.getSrc_dest().trim())) {
						return fareBasic.getFareBasic();
					}
				}
			}
		}

		return "";
	}

	@Override
	public String getJson() {
		JSONObject jsonObject = null;
		 
		try {
			jsonObject = new JSONObject();
			SharedPrefDB spDb = new SharedPrefDB(activity);
			// A stored email longer than one character sends the saved credentials; otherwise
			// fixed guest credentials are used.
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
			JSONArray jArr = new JSONArray();
			// Starts at 1 and keeps counting through the return leg, so rph values are unique
			// across the whole array; with two outbound and one return segment they run 1, 2, 3.
			int counter = 1;
			for (FlightRoute flightRoute : arrFlightRoute) {
				JSONObject jObjFlight = new JSONObject();
				jObjFlight.put("departuredatetime",
						flightRoute.getDepartureDateTime());
				jObjFlight.put("rph", counter);
				// The party size counts adults and children only; infants are reported through
				// INFT special requests instead.
				jObjFlight.put("numberinparty", arrAdult.size()
						+ arrChild.size());
				jObjFlight.put("departureairportcode",
						flightRoute.getSrcCode());
				jObjFlight.put("arrivalairportcode", flightRoute.getDestCode());
				jObjFlight.put("trip", "oneway");
				jObjFlight.put("airlinecode", flightDetailCode.getFillingAirline());
				jObjFlight.put("flightnumber", flightRoute.getFlightNumber());
				jObjFlight.put("rphbookingclass", counter);
				jObjFlight.put("resbookdesigquantity", arrAdult.size()
						+ arrChild.size());
				jObjFlight.put("resbookdesigstatuscode", "NN");
				jObjFlight.put("departureTerminal",
						flightRoute.getDepartureTerminal());
				jObjFlight.put("arrivalTerminal",
						flightRoute.getArrivalTerminal());

				String baggage = getBaggage(flightRoute.getSrcCode(),
							flightRoute.getDestCode());
				
				// Baggage needs at least two characters, while the RBD and fare-basis checks below
				// accept one.
				if (baggage.length() > 1) {
					jObjFlight.put("freeObreLia", baggage);
				}
				String rbd = getRBD(flightRoute.getSrcCode(),
						flightRoute.getDestCode());
				if (rbd.length() > 0) {
					jObjFlight.put("resbookdesigcode", rbd);
				} else {
					// With no RBD match, international destinations use the segment's own
					// available class and domestic ones use the class from the flight detail code.
					if (airportDest.isInternational()) {
						jObjFlight.put("resbookdesigcode",
								flightRoute.getBookingClassAvail());
					} else {
						jObjFlight.put("resbookdesigcode",
								flightDetailCode.getResBookingDesigCode());
					}
				}
				String farebasis = getFareBasics(flightRoute.getSrcCode(),
						flightRoute.getDestCode());
				if (farebasis.length() > 0) {
					jObjFlight
							.put("fareBasis",
									getFareBasics(
											flightRoute.getSrcCode(),
											flightRoute.getDestCode()));
				}

				counter++;
				jArr.put(jObjFlight);
			}
			
			
			// Mirrors the outbound loop, but tags segments "return" and takes airline and fallback
			// class from the return-leg detail code.
			if(booking.isRoundTrip)
			{
				// Throws NullPointerException here if setDataForOutBond was not called for a round
				// trip.
				for (FlightRoute flightRoute : arrFlightRouteInBond) {
					JSONObject jObjFlight = new JSONObject();
					jObjFlight.put("departuredatetime",
							flightRoute.getDepartureDateTime());
					jObjFlight.put("rph", counter);
					jObjFlight.put("numberinparty", arrAdult.size()
							+ arrChild.size());
					jObjFlight.put("departureairportcode",
							flightRoute.getSrcCode());
					jObjFlight.put("arrivalairportcode", flightRoute.getDestCode());
					jObjFlight.put("trip", "return");
					jObjFlight.put("airlinecode", flightDetailCodeInbond.getFillingAirline());
					jObjFlight.put("flightnumber", flightRoute.getFlightNumber());
					jObjFlight.put("rphbookingclass", counter);
					jObjFlight.put("resbookdesigquantity", arrAdult.size()
							+ arrChild.size());
					jObjFlight.put("resbookdesigstatuscode", "NN");
					jObjFlight.put("departureTerminal",
							flightRoute.getDepartureTerminal());
					jObjFlight.put("arrivalTerminal",
							flightRoute.getArrivalTerminal());

					String baggage = getBaggage(flightRoute.getSrcCode(),
								flightRoute.getDestCode());
					
					
					if (baggage.length() > 1) {
						jObjFlight.put("freeObreLia", baggage);
					}
					String rbd = getRBD(flightRoute.getSrcCode(),
							flightRoute.getDestCode());
					if (rbd.length() > 0) {
						jObjFlight.put("resbookdesigcode", rbd);
					} else {
						if (airportDest.isInternational()) {
							jObjFlight.put("resbookdesigcode",
									flightRoute.getBookingClassAvail());
						} else {
							jObjFlight.put("resbookdesigcode",
									flightDetailCodeInbond.getResBookingDesigCode());
						}
					}
					String farebasis = getFareBasics(flightRoute.getSrcCode(),
							flightRoute.getDestCode());
					if (farebasis.length() > 0) {
						jObjFlight
								.put("fareBasis",
										getFareBasics(
												flightRoute.getSrcCode(),
												flightRoute.getDestCode()));
					}

					counter++;
					jArr.put(jObjFlight);
				}
			}

			// Shared by every traveller and infant helper below, so special requests appear in
			// build order: the first adult, then other adults and children, then infants.
			JSONArray jsonArraySpecialRequest = new JSONArray();

			jsonObject.put("originDestinationOption", jArr);
			jsonObject.put("firstTravelerInfo", getFirstTravellerInfo(jsonArraySpecialRequest));
			JSONArray jArrsecondTravelerInfo = getSecondTravellerInfo(jsonArraySpecialRequest);
			// Left out entirely when there is only one adult and no children.
			if (jArrsecondTravelerInfo.length() > 0)
				jsonObject.put("secondTravelerInfo", jArrsecondTravelerInfo);

			// Must run after the traveller methods so that infant reference numbers line up with
			// the adults already numbered 1, 2 and so on.
			addInfant(jsonArraySpecialRequest);
			if (jsonArraySpecialRequest.length() > 0)
				jsonObject.put("specialRqDetails", jsonArraySpecialRequest);

			// Fare details are sent only when an adult price exists; child and infant prices are
			// added only alongside it.
			if (passengerPriceMap.containsKey("ADT")) {
				JSONArray jArrFareDetails = new JSONArray();
				PassengerPriceDetail priceAdult = passengerPriceMap
						.get("ADT");
				jArrFareDetails.put(getFareBreakDowns("ADT",
						priceAdult));
				if (passengerPriceMap.containsKey("CHD")) {
					PassengerPriceDetail priceChild = passengerPriceMap
							.get("CHD");
					jArrFareDetails.put(getFareBreakDowns("CHD",
							priceChild));
				}
				if (passengerPriceMap.containsKey("INF")) {
					PassengerPriceDetail priceINF = passengerPriceMap
							.get("INF");
					jArrFareDetails.put(getFareBreakDowns("INF",
							priceINF));
				}
				jsonObject.put("faredetails", jArrFareDetails);
			}
			addFareRuleDataInInternational(jsonObject);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return jsonObject.toString();
	}
	
	/**
	 * Adds a fare-rule request only for international destinations that have a "FARE" price entry;
	 * it reads the first outbound segment, so arrFlightRoute must not be empty then.
	 */
	private void addFareRuleDataInInternational(JSONObject jsonObject) throws JSONException
	{
		PassengerPriceDetail passengerPriceDetail = passengerPriceMap.get("FARE");
		if(airportDest.isInternational() && passengerPriceDetail!=null)
		{
			JSONObject jobjFareRule = new JSONObject();
			jobjFareRule.put("departuredatetime", arrFlightRoute.get(0).getDepartureDateTime());
			jobjFareRule.put("farereferencecode", passengerPriceDetail.getFareRefCode());
			jobjFareRule.put("requestedticketingdate", getCurrentDateInstance());
			jobjFareRule.put("departurelocationcode", passengerPriceDetail.getDepartureAirportCode());
			jobjFareRule.put("arrivallocationcode", passengerPriceDetail.getArrivalAirportCode());
			jobjFareRule.put("airlinecode", "AI");
			jobjFareRule.put("sitaref1", passengerPriceDetail.getSitaRef1());
			jobjFareRule.put("sitaref2", passengerPriceDetail.getSitaRef2());
			jsonObject.put("farerulesrequest",jobjFareRule);
		}
	}
	/**
	 * Formats the device's current local time to the second, with a literal T between date and
	 * time.
	 */
	private static String getCurrentDateInstance() {
		String formate = "yyyy-MM-dd'T'HH:mm:ss";
		SimpleDateFormat df = new SimpleDateFormat(formate);
		Date today = new Date();
		return df.format(today);
	}

	/**
	 * Requires at least one adult, since index 0 is read without a check; only this traveller
	 * carries the telephone, email and mobile contact fields.
	 */
	private JSONObject getFirstTravellerInfo(
			JSONArray jsonArraySpecialRequest)throws JSONException {
		JSONObject jsonObject = new JSONObject();
		Adult adult = arrAdult.get(0);
		jsonObject.put("passengertypecode", "ADT");
		jsonObject.put("nameprefix", adult.getTitle());
		// Trimming removes the trailing space left when the middle name is empty, so first name
		// plus " " plus "" becomes just the first name.
		jsonObject.put("givenname", (adult.getFirstName() + " "
				+ adult.getMiddleName()).trim());
		jsonObject.put("surname", adult.getLastName());
		jsonObject.put("telephone", passengerContactDetail.getTelNo());
		jsonObject.put("email", passengerContactDetail.getEmailId());
		jsonObject.put("passengertypequantity", "1");
		jsonObject.put("travelerrefnumber", "1");
		jsonObject.put("mobile", passengerContactDetail.getMobileno());
		// Adult index 0 always gets traveller reference 1, which addInfant relies on when it
		// attaches the first infant.
		addMealPreference(jsonArraySpecialRequest, "ADT", 0, 1);
		addSSR(jsonArraySpecialRequest, "ADT", 0, 1);
		addFFP(jsonArraySpecialRequest, "ADT", 0, 1);
		if (adult.getApis() != null) {
			addDOCSApis(jsonArraySpecialRequest, adult.getApis(), 1, adult
					.getFirstName(), adult.getMiddleName(), adult.getLastName());
			addDOCOApis(jsonArraySpecialRequest, adult.getApis(), 1, adult
					.getFirstName(), adult.getMiddleName(),
					adult.getLastName(), false);
		}

		return jsonObject;
	}

	/**
	 * Numbers the remaining adults from 2 upward and lets children continue the sequence; with two
	 * adults and one child the second adult is 2 and the child is 3.
	 */
	private JSONArray getSecondTravellerInfo(JSONArray jsonArraySpecialRequest) throws JSONException {
		JSONArray jArray = new JSONArray();
		JSONObject jsonObject;
		int counter = 2;
		int i=1;
		for (i=1; i<arrAdult.size(); i++) {
			Adult adult = arrAdult.get(i);
			jsonObject = new JSONObject();
			jsonObject.put("passengertypecode", "ADT");
			jsonObject.put("nameprefix", adult.getTitle());
			jsonObject.put("givenname",
					((adult.getFirstName() + " " + adult.getMiddleName())
							.toString().trim()));
			jsonObject.put("surname", adult.getLastName());
			jsonObject.put("passengertypequantity", "1");
			jsonObject.put("travelerrefnumber", "" + counter);
			jArray.put(jsonObject);
			// The list index picks the passenger and the counter is the traveller reference
			// written into each special request.
			addMealPreference(jsonArraySpecialRequest, "ADT", i, counter);
			addSSR(jsonArraySpecialRequest, "ADT", i, counter);
			addFFP(jsonArraySpecialRequest, "ADT", i, counter);
			if (adult.getApis() != null) {
				addDOCSApis(jsonArraySpecialRequest, adult.getApis(), counter,
						adult.getFirstName(), adult.getMiddleName(),
						adult.getLastName());
				addDOCOApis(jsonArraySpecialRequest, adult.getApis(), counter,
						adult.getFirstName(), adult.getMiddleName(),
						adult.getLastName(), false);
			}
			counter++;
		}

		for (i=0; i<arrChild.size(); i++) {
			Child child = arrChild.get(i);
			jsonObject = new JSONObject();
			jsonObject.put("passengertypecode", "CHD");
			jsonObject.put("nameprefix", child.getTitle());
			jsonObject.put("givenname", (child.getFirstName() + " "
					+ child.getMiddleName()).trim());
			jsonObject.put("surname", child.getLastName());
			jsonObject.put("passengertypequantity", "1");
			jsonObject.put("travelerrefnumber", "" + counter);
			// The child's date of birth goes through dateFormat, so text it cannot parse throws
			// here and escapes getJson, which catches only JSONException.
			jsonObject.put("birthdate",
					dateFormat(child.getDob(), "yyyy-MM-dd"));
			jArray.put(jsonObject);
			addMealPreference(jsonArraySpecialRequest, "CHD", i, counter);
			addSSR(jsonArraySpecialRequest, "CHD", i, counter);
			// Children also get a CHLD request carrying their birth date, added after their meal
			// and SSR entries.
			addChild(jsonArraySpecialRequest, child, counter);
			if (child.getApis() != null) {
				addDOCSApis(jsonArraySpecialRequest, child.getApis(), counter,
						child.getFirstName(), child.getMiddleName(),
						child.getLastName());
				addDOCOApis(jsonArraySpecialRequest, child.getApis(), counter,
						child.getFirstName(), child.getMiddleName(),
						child.getLastName(), false);
			}
			counter++;
		}
		return jArray;
	}

	// Each infant is attached to the adult with the same position (1-based).
	private void addInfant(JSONArray jsonArraySpecialRequest)
			throws JSONException {
		// Infant i (1-based) uses traveller reference i, which the numbering above makes the i-th
		// adult; this is why the first adult is fixed at 1.
		if (arrInfant.size() > 0) {
			for (int i = 1; i <= arrInfant.size(); i++) {
				Infant infant = arrInfant.get(i - 1);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("specialrequestssrcode", "INFT");
				jsonObject.put("travelerrefnumberrphlist", "" + i);
				jsonObject.put("companyshortname", "AI");
				jsonObject.put("status", "NN");
				// Text is "." plus title, first and middle names run together, "/" plus surname, a
				// space and the birth date as ddMMMyy.
				jsonObject
						.put("text", "."+infant.getTitle().trim()
								+infant.getFirstName().trim()
								+ infant.getMiddleName().trim() + "/"
								+ infant.getLastName().trim() + " "
								+ dateFormat(infant.getDob(),
										"ddMMMyy"));
				jsonObject.put("servicequantity", "1");
				jsonObject.put("flightrefrenecno", "1");
				jsonArraySpecialRequest.put(jsonObject);
				if (infant.getApis() != null) {
					addDOCSApis(jsonArraySpecialRequest, infant.getApis(), i,
							infant.getFirstName(), infant.getMiddleName(),
							infant.getLastName());
					addDOCOApis(jsonArraySpecialRequest, infant.getApis(), i,
							infant.getFirstName(), infant.getMiddleName(),
							infant.getLastName(), true);
				}
				// Passes the 0-based list index for lookup and the 1-based reference for the
				// request.
				addMealPreference(jsonArraySpecialRequest, "INF",
						i-1, i);
			}
		}
	}

	/**
	 * Adds a CHLD request with status HK whose text is "/" followed by the child's birth date as
	 * ddMMMyy.
	 */
	private void addChild(JSONArray jsonArraySpecialRequest, Child child,
			int travelerrefnumberrphlist) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("specialrequestssrcode", "CHLD");
		jsonObject.put("travelerrefnumberrphlist", ""
				+ travelerrefnumberrphlist);
		jsonObject.put("companyshortname", "AI");
		jsonObject.put("status", "HK");
		jsonObject.put("text", "/" + dateFormat(child.getDob(), "ddMMMyy"));
		jsonObject.put("servicequantity", "1");
		jsonObject.put("flightrefrenecno", "1");
		jsonArraySpecialRequest.put(jsonObject);
	}

	/**
	 * Adds a request only when the meal code has at least two characters and is not "NA" in any
	 * case; the reference is stored as a number here, while the infant and child helpers store it
	 * as a string.
	 */
	private void addMealPreference(JSONArray jsonArraySpecialRequest,
			String passengerType, int passengerNumber, int travellerNumber)
			throws JSONException {

		if (passengerType.equalsIgnoreCase("ADT")) {
			Adult adult = arrAdult.get(passengerNumber);
			if (adult.getMealCode().length() > 1
					&& !adult.getMealCode().equalsIgnoreCase("NA")) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("specialrequestssrcode", adult.getMealCode());
				jsonObject.put("travelerrefnumberrphlist", travellerNumber);
				jsonObject.put("companyshortname", "AI");
				jsonObject.put("status", "NN");
				jsonObject.put("servicequantity", "1");
				jsonObject.put("flightrefrenecno", "1");
				jsonArraySpecialRequest.put(jsonObject);
			}
		}

		if (passengerType.equalsIgnoreCase("CHD")) {
			Child child= arrChild.get(passengerNumber);
			if (child.getMealCode().length() > 1
					&& !child.getMealCode().equalsIgnoreCase("NA")) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("specialrequestssrcode", child.getMealCode());
				jsonObject.put("travelerrefnumberrphlist", travellerNumber);
				jsonObject.put("companyshortname", "AI");
				jsonObject.put("status", "NN");
				jsonObject.put("servicequantity", "1");
				jsonObject.put("flightrefrenecno", "1");
				jsonArraySpecialRequest.put(jsonObject);
			}
		}

		// Only addInfant passes "INF", so passengerNumber must be a valid index into arrInfant.
		if (passengerType.equalsIgnoreCase("INF")) {
			Infant infant = arrInfant.get(passengerNumber);
			if (infant.getMealCode().length() > 1
					&& !infant.getMealCode().equalsIgnoreCase("NA")) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("specialrequestssrcode", infant.getMealCode());
				jsonObject.put("travelerrefnumberrphlist", travellerNumber);
				jsonObject.put("companyshortname", "AI");
				jsonObject.put("status", "NN");
				jsonObject.put("servicequantity", "1");
				jsonObject.put("flightrefrenecno", "1");
				jsonArraySpecialRequest.put(jsonObject);
			}
		}
	}

	/**
	 * Uses the same length and "NA" filter as addMealPreference but handles only "ADT" and "CHD";
	 * any other type adds nothing.
	 */
	private void addSSR(JSONArray jsonArraySpecialRequest,
			String passengerType, int passengerNumber, int travellerNumber)
			throws JSONException {
		if (passengerType.equalsIgnoreCase("ADT")) {
			Adult adult = arrAdult.get(passengerNumber);
			if (adult.getSSRCode().length() > 1
					&& !adult.getSSRCode().equalsIgnoreCase("NA")) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("specialrequestssrcode", adult.getSSRCode());
				jsonObject.put("travelerrefnumberrphlist", travellerNumber);
				jsonObject.put("companyshortname", "AI");
				jsonObject.put("status", "NN");
				jsonObject.put("servicequantity", "1");
				jsonObject.put("flightrefrenecno", "1");
				jsonArraySpecialRequest.put(jsonObject);
			}
		}

		if (passengerType.equalsIgnoreCase("CHD")) {
			Child child = arrChild.get(passengerNumber);
			if (child.getSSRCode().length() > 1
					&& !child.getSSRCode().equalsIgnoreCase("NA")) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("specialrequestssrcode", child.getSSRCode());
				jsonObject.put("travelerrefnumberrphlist", travellerNumber);
				jsonObject.put("companyshortname", "AI");
				jsonObject.put("status", "NN");
				jsonObject.put("servicequantity", "1");
				jsonObject.put("flightrefrenecno", "1");
				jsonArraySpecialRequest.put(jsonObject);
			}
		}

	}

	/**
	 * Only adults are handled; the text joins the programme code and member number with no
	 * separator.
	 */
	private void addFFP(JSONArray jsonArraySpecialRequest,
			String passengerType, int passengerNumber, int travellerNumber)
			throws JSONException {
		if (passengerType.equalsIgnoreCase("ADT")) {
			Adult adult = arrAdult.get(passengerNumber);
			if (adult.getFFPCode().length() > 1
					&& !adult.getFFPCode().equalsIgnoreCase("NA")) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("specialrequestssrcode", "FQTV");
				// A one-character or "NA" programme code means no frequent-flyer request is sent.
				jsonObject.put("text", adult.getFFPCode() + adult.getFfNumber());
				jsonObject.put("travelerrefnumberrphlist", travellerNumber);
				jsonObject.put("companyshortname", "AI");
				jsonObject.put("status", "NN");
				jsonObject.put("servicequantity", "1");
				jsonObject.put("flightrefrenecno", "1");
				jsonArraySpecialRequest.put(jsonObject);
			}
		}
	}

	/**
	 * Adds a DOCS request with status HK built from getDocsText; a null apis adds nothing.
	 */
	private void addDOCSApis(JSONArray jsonArraySpecialRequest, Apis apis,
			int travellerNumber, String fName, String mName, String lName)
			throws JSONException {
		if (apis != null) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("specialrequestssrcode", "DOCS");
			jsonObject.put("travelerrefnumberrphlist", travellerNumber);
			jsonObject.put("companyshortname", "AI");
			jsonObject.put("status", "HK");
			jsonObject.put("text", getDocsText(apis, fName, mName, lName));
			jsonObject.put("servicequantity", "1");
			jsonObject.put("flightrefrenecno", "1");
			jsonArraySpecialRequest.put(jsonObject);
		}
	}

	/**
	 * Adds a DOCO request only when a redress number of at least two characters is present.
	 */
	private void addDOCOApis(JSONArray jsonArraySpecialRequest, Apis apis,
			int travellerNumber, String fName, String mName, String lName,
			boolean isInfant) throws JSONException {
		if (apis != null) {
			if (apis.getRedressNumber().length() > 1) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("specialrequestssrcode", "DOCO");
				jsonObject.put("travelerrefnumberrphlist", travellerNumber);
				jsonObject.put("companyshortname", "AI");
				jsonObject.put("status", "HK");
				jsonObject.put("text",
						getDocoText(apis, fName, mName, lName, isInfant));
				jsonObject.put("servicequantity", "1");
				jsonObject.put("flightrefrenecno", "1");
				jsonArraySpecialRequest.put(jsonObject);
			}
		}
	}

	/**
	 * Builds a slash-separated document string: "P" for a type equal to "Passport" in any case and
	 * "I" for any other, then issuing country, document number, nationality, birth date, gender
	 * and expiry (both dates as ddMMMyy), then surname, first and middle names, ending with "/".
	 */
	private String getDocsText(Apis apis, String fName, String mName,
			String lName) {
		StringBuffer text = new StringBuffer();
		text.append("/");
		text.append(apis.getType().equalsIgnoreCase("Passport") ? "P" : "I");
		text.append("/");

		text.append(apis.getIssuingCountryCode());
		text.append("/");
		text.append(apis.getDocumentNo());
		text.append("/");
		text.append(apis.getNationalityCode());
		text.append("/");
		// Both dates pass through dateFormat and throw if the stored text cannot be parsed.
		text.append(dateFormat(apis.getDob(), "ddMMMyy"));
		text.append("/");
		text.append(apis.getGender());
		text.append("/");
		text.append(dateFormat(apis.getExpiryDate(), "ddMMMyy"));
		text.append("/");

		text.append(lName);
		text.append("/");
		text.append(fName);
		text.append("/");
		text.append(mName);
		text.append("/");
		return text.toString();
	}

	/**
	 * Produces "//R/" + redress number + "///" + redress country, with "/I" appended for infants.
	 */
	private String getDocoText(Apis apis, String fName, String mName,
			String lName, boolean isInfant) {
		StringBuffer text = new StringBuffer();
		text.append("//R/");
		text.append(apis.getRedressNumber());
		text.append("/");
		text.append("/");
		text.append("/");
		text.append(apis.getRedressNoCountry());
		if (isInfant)
			text.append("/I");
		return text.toString();
	}

	/**
	 * @return the responseCode
	 */
	public long getResponseCode() {
		// Returns -1 until getDataPost has parsed a response.
		return responseCode;
	}

	/**
	 * @return the responseMsg
	 */
	public String getResponseMsg() {
		// Null until getDataPost runs; set to the fixed connection message on a request failure,
		// otherwise to the server's message.
		return responseMsg;
	}

	/**
	 * @return the PNR number
	 */
	public String getPNR() {

		// Empty unless the last response carried the PNR_FOUND code.
		return pnrno;
	}

	/**
	 * Empty unless the last response carried the PNR_FOUND code.
	 */
	public String getBookingResponseId() {
		return bookingResponseId;
	}

	/**
	 * Wraps one passenger type's price in a "farebreakdowns" object and lists its taxes under
	 * "taxCodes".
	 */
	private JSONObject getFareBreakDowns(String passengertype,
			PassengerPriceDetail price) throws JSONException {
		JSONObject jObject = new JSONObject();
		JSONObject jObjfarebreakdowns = new JSONObject();
		jObjfarebreakdowns.put("farebasiccode", price.getFareBasicCode());
		jObjfarebreakdowns.put("basefare", price.getBaseFareAmount());
		// Total fare goes through getFare, so it is sent as a whole number while the base fare is
		// sent as stored.
		jObjfarebreakdowns.put("totalfare", getFare(price));
		jObjfarebreakdowns
				.put("unstructuredfarecal", price.getUnstructuredFareCalc());
		jObjfarebreakdowns.put("currencycode", price.getCurrencyCode());
		jObjfarebreakdowns.put("bookingreferenceid", "");
		jObjfarebreakdowns.put("paytype", "14");
		jObjfarebreakdowns.put("paymentype", "41");
		jObjfarebreakdowns.put("printformofpaymentind", "true");
		jObjfarebreakdowns.put("paymenttext", "");
		jObjfarebreakdowns.put("passengertype", passengertype);
		jObject.put("farebreakdowns", jObjfarebreakdowns);

		JSONArray jArrTax = new JSONArray();
		ArrayList<Tax> arrTax = price.getArrTax();
		// Each tax becomes a separate one-key object mapping its code to its amount, so two taxes
		// give two array entries.
		for (Tax tax : arrTax) {
			JSONObject jObjTax = new JSONObject();
			jObjTax.put(tax.getTaxCode(), tax.getAmount());
			jArrTax.put(jObjTax);
		}
		jObject.put("taxCodes", jArrTax);
		return jObject;
	}

	/**
	 * Parses the total as a double and truncates it toward zero, so "1234.99" becomes "1234"; text
	 * that is not numeric throws NumberFormatException.
	 */
	private String getFare(PassengerPriceDetail price) {
		double d = Double.parseDouble(price.getTotalAmount());
		int amount = (int) d;
		System.out.println("***** AMOUNT : " + String.valueOf(amount));
		return String.valueOf(amount);
	}
}
