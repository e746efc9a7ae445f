/*
 * Sends a flight search as a POST request and turns the JSON reply into flight and fare model
 * objects. getDataPost first stores the search criteria in fields, and the getJson override reads
 * them to build the request body. It then parses each route's fare details into a map keyed by
 * route name and sequence number, and each route's itineraries into a list of Flight objects that
 * carry the same kind of key. The response code, message, map and list stay on the instance and
 * are read through the getters after getDataPost returns.
 */
package com.solvotia.airindia.parser;

import android.content.Context;
import android.util.Log;

import com.solvotia.airindia.businesslogic.HttpMethodEnum;
import com.solvotia.airindia.businesslogic.ServerRequest;
import com.solvotia.airindia.constant.ServerConstant;
import com.solvotia.airindia.model.Airport;
import com.solvotia.airindia.model.FareDetail;
import com.solvotia.airindia.model.Flight;
import com.solvotia.airindia.model.FlightDetailCode;
import com.solvotia.airindia.model.FlightRoute;
import com.solvotia.airindia.model.FlightRouteSequence;
import com.solvotia.airindia.model.Tax;
import com.solvotia.airindia.ui.MainActivity;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightListParser extends ServerRequest {
	/**
	 * Search criteria copied in by getDataPost before the request is sent, because getJson builds
	 * the request body from these fields rather than from parameters.
	 */
	private String srcCode;
	private String destCode;
	private String depDate;
	private int numAdults;
	private int numChildren;
	private String srcCity;
	private String destCity;
	/**
	 * Stays null until a transport failure, a parse failure or a server reply sets it, so it can
	 * be null after a fresh construction.
	 */
	private String responseMsg ;
	private int numInfant;
	private String classType;
	/**
	 * This is -1 when no JSON comes back or the response cannot be parsed, so callers can tell a
	 * failed request from any server code.
	 */
	private long responseCode=-1;

	/**
	 * Fares keyed by route name plus sequence number; callers pair a Flight with its fare by
	 * building the same route-name and sequence key. It is cleared only when a success code
	 * arrives, so after any other outcome it still holds the previous search's fares.
	 */
	private HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap = new HashMap<FlightRouteSequence, FareDetail>();
	/**
	 * Itineraries from the latest call, in reply order; cleared at the start of each getDataPost
	 * call.
	 */
	private ArrayList<Flight> arrFlight = new ArrayList<Flight>();
	/**
	 * Must be a MainActivity, because getJson casts it to read the app version.
	 */
	private Context context;
	public FlightListParser(Context ctx) {
		context = ctx;
	}

	/**
	 * Both airports must be non-null: a NullPointerException from reading their codes is not among
	 * the caught exceptions and reaches the caller. Each failure path sets the same user-facing
	 * message, and only a parsed reply can move responseCode away from -1.
	 */
	public void getDataPost(String url, final Airport srcAirport,
			final Airport destAirport, final String depDate, int numAdults,
			int numChildren, int numInfant, String classType) {
 		JSONObject json = null;
		// Reset first so a failed request never reports the code of an earlier call.
		responseCode = -1;
		arrFlight.clear();
		try {
 			srcCode = srcAirport.getAirPortCode();
			destCode = destAirport.getAirPortCode();
			srcCity = srcAirport.getAirPortCity();
			destCity = destAirport.getAirPortCity();

			this.depDate = depDate;
			this.numAdults = numAdults;
			this.numChildren = numChildren;
			this.numInfant = numInfant;
			this.classType = classType;
			// The fields above must be assigned before this call, since the request body is built
			// from them through getJson.
			json = requestToServer(url, HttpMethodEnum.POST);
 		} catch (InvalidParameterException e) {
			e.printStackTrace();
			this.responseMsg = "Unable to connect with service, please try again later.";
		} catch (IOException e) {
			responseMsg = "Unable to connect with service, please try again later.";
			e.printStackTrace();
		} catch (JSONException e) {
			responseMsg = "Unable to connect with service, please try again later.";
			e.printStackTrace();
		}
		Log.d("DATA", "---json- get result--register to server---/" + json);

		if (null != json) {
			try {
 				// A reply without responseCode or responseMessage throws JSONException, which the
 				// catch below turns back into -1 and the generic message.
 				responseCode = json.getLong("responseCode");
 				responseMsg=(json.getString("responseMessage"));
				arrFlight.clear();
 				// Call only when success
				if (ServerConstant.ResponseCode.GET_LISTOFFLIGHT.compareTo(responseCode) == 0) {
					
					flightSeqFareMap.clear();
					
  					JSONArray jArrRoutes = json.getJSONArray("routes");
					
					for(int routes = 0 ; routes < jArrRoutes.length() ; routes++){
						JSONObject jObjRoute = jArrRoutes.getJSONObject(routes);
						
 						String routeName = jObjRoute.getString("routeName");
System.out.println("Flight Parser routeName "+routeName);
						JSONObject jObjRouteDetail = jObjRoute.getJSONObject("routeDetail");
						
 						JSONArray jArrFareDetail = jObjRouteDetail.getJSONArray("fareDetail");
						for (int i = 0; i < jArrFareDetail.length(); i++) {
							JSONObject jObjFareDetail = jArrFareDetail.getJSONObject(i);

							// The key is spelled "sequencNumber" here and in flightRphDetails,
							// matching the reply's field names.
							String sequencNumber = jObjFareDetail.getString("sequencNumber");
							
 							FlightRouteSequence flightRouteSequence = new FlightRouteSequence();
							flightRouteSequence.setRouteName(routeName);
							flightRouteSequence.setSequenceNumber(sequencNumber);
							FareDetail fareDetail = new FareDetail();
							// The fare is stored before its fields are filled, so a parse failure
							// further down leaves a partly filled FareDetail in the map.
							flightSeqFareMap.put(flightRouteSequence, fareDetail);

							// BaseFare
							JSONObject jObjBaseFare = jObjFareDetail.getJSONObject("baseFare");
							String currencyCode = jObjBaseFare.getString("@CurrencyCode");
							String baseFareAmout = jObjBaseFare.getString("@Amount");
							fareDetail.setCurrencyCode(currencyCode);
							// An amount such as "4500.00" becomes 4500.0; a non-numeric amount
							// throws NumberFormatException, which the final catch handles.
							fareDetail.setBaseFare(Double.parseDouble(baseFareAmout));
							
							// fareBreakdown
							JSONObject jObjFareBreakDown = jObjFareDetail.getJSONObject("fareBreakdown");
							
							// Passanger Fare
							JSONObject jObjPassengerFare = jObjFareBreakDown.getJSONObject("sita:PassengerFare");
							
							// Passanger Base Fare
							JSONObject jObjBaseFarePassenger = jObjPassengerFare.getJSONObject("sita:BaseFare");
							String passengerBaseFareAmount = jObjBaseFarePassenger.getString("@Amount");
							fareDetail.setPassengerBaseFare(Double.parseDouble(passengerBaseFareAmount));
							
							// Taxes as tax
 							JSONObject jObjTaxes = jObjPassengerFare.getJSONObject("sita:Taxes");
							// The taxes must arrive as a JSON array; a single tax sent as a plain
							// object makes getJSONArray throw JSONException.
							JSONArray jArrTax = jObjTaxes.getJSONArray("sita:Tax");
							ArrayList<Tax> arrTax = new ArrayList<Tax>();
							for (int j = 0; j < jArrTax.length(); j++) {
								JSONObject jObjTax = jArrTax.getJSONObject(j);
								String Amount = jObjTax.getString("@Amount");
								String taxCode = jObjTax.getString("@TaxCode");
								String TaxName = jObjTax.getString("@TaxName");
								String CurrencyCode = jObjTax.getString("@CurrencyCode");
								Tax tax = new Tax();
								tax.setAmount(Double.parseDouble(Amount));
								tax.setTaxCode(taxCode);
								tax.setTaxName(TaxName);
								tax.setCurrencyCode(CurrencyCode);
								arrTax.add(tax);
							}
							fareDetail.setArrTax(arrTax);
 							
 							// Fare Info
							JSONObject jObjFareInfo = jObjFareDetail.getJSONObject("fareInfo");
							
							JSONObject jObjFilingAirline = jObjFareInfo.getJSONObject("sita:FilingAirline");
							JSONObject jObjTPA_Extensions = jObjFareInfo.getJSONObject("sita:TPA_Extensions");
							JSONObject jObjFlightShopFareInfoExt = jObjTPA_Extensions.getJSONObject("sita:FlightShopFareInfoExt");
							JSONObject jObjFlightResBookDesigCodes = jObjFlightShopFareInfoExt.getJSONObject("sita:FlightResBookDesigCodes");
							// Read as a single object, so only one booking-designator entry per
							// fare is taken.
							JSONObject jObjFlightResBookDesigCode = jObjFlightResBookDesigCodes.getJSONObject("sita:FlightResBookDesigCode");

							String cabin = jObjFlightResBookDesigCode.getString("@Cabin");
							String DestinationLocationCode = jObjFlightResBookDesigCode.getString("@DestinationLocationCode");
							String OriginLocationCode = jObjFlightResBookDesigCode.getString("@OriginLocationCode");
							String ResBookDesigCode = jObjFlightResBookDesigCode.getString("@ResBookDesigCode");
							String SegmentRPH = jObjFlightResBookDesigCode.getString("@SegmentRPH");
							String FareMarketingType = jObjFlightResBookDesigCode.getString("@FareMarketingType");
							String FilingAirline = jObjFilingAirline.getString("@Code");

							FlightDetailCode flightDetailCode = new FlightDetailCode();
							flightDetailCode.setCabin(cabin);
							flightDetailCode.setDesignationLocationCode(DestinationLocationCode);
							flightDetailCode.setOriginLocationCode(OriginLocationCode);
							flightDetailCode.setResBookingDesigCode(ResBookDesigCode);
							flightDetailCode.setSegmentedRph(SegmentRPH);
							flightDetailCode.setFareMarketingType(FareMarketingType);
							flightDetailCode.setFillingAirline(FilingAirline);
							fareDetail.setFlightDetailCode(flightDetailCode);
						}
						JSONArray jArrFlightRphDetails = jObjRouteDetail.getJSONArray("flightRphDetails");
						
						for (int k = 0; k < jArrFlightRphDetails.length(); k++) {
							Flight flight = new Flight();
							// The flight is added before it is filled, so a failure while reading
							// its segments leaves an incomplete Flight in the list.
							arrFlight.add(flight);
							
							JSONObject jsonObject = jArrFlightRphDetails.getJSONObject(k);
							
							String seqNo = jsonObject.getString("sequencNumber");
System.out.println("Flight Parser seqNo = "+seqNo);

							// Built from the same two values as the fare key, so a flight with
							// route "R1" and sequence "3" pairs with the fare stored under "R1"
							// and "3".
							FlightRouteSequence flightRouteSequence = new FlightRouteSequence();
							flightRouteSequence.setRouteName(routeName);
							flightRouteSequence.setSequenceNumber(seqNo);
							flight.setFlightRouteSequence(flightRouteSequence);

							ArrayList<FlightRoute> arrFlightRoutes = new ArrayList<FlightRoute>();

							JSONArray jArrFlightRphDetail = jsonObject.getJSONArray("flightRphDetail");
							// Each entry is one segment of the itinerary, kept in reply order; a
							// connecting journey yields several FlightRoute objects.
							for (int j = 0; j < jArrFlightRphDetail.length(); j++) {
								JSONObject JObjFlightRphDetail = jArrFlightRphDetail.getJSONObject(j);
								String rph = JObjFlightRphDetail.getString("@rph");
								String departureDateTime = JObjFlightRphDetail.getString("departureDateTime");
								String arrivalDateTime = JObjFlightRphDetail.getString("arrivalDateTime");
								String flightNumber = JObjFlightRphDetail.getString("flightNumber");
								String sourceCode = JObjFlightRphDetail.getString("sourceCode");
								String sourceCity = JObjFlightRphDetail.getString("sourceCity");
								String sourceAirport = JObjFlightRphDetail.getString("sourceAirport");
								String destinationCode = JObjFlightRphDetail.getString("destinationCode");
								String destinationCity = JObjFlightRphDetail.getString("destinationCity");
								// The key is read exactly as "destinationAorport", as the reply
								// names it.
								String destinationAirport = JObjFlightRphDetail.getString("destinationAorport");
								
//Extra fields
								String flightStopQuantity = JObjFlightRphDetail.getString("flightStopQuantity");
								// A stop count of "1" becomes 1; a missing or non-numeric value
								// aborts the whole parse through the catches below.
								int flightStop = Integer.parseInt(flightStopQuantity);
								
								// Terminals are optional in the reply, so "NA" stands in when a
								// key is absent rather than leaving the field null.
								String departureTerminal = "NA";
								String arrivalTerminal = "NA";
								if(JObjFlightRphDetail.has("departureTerminal")) departureTerminal = JObjFlightRphDetail.getString("departureTerminal");

								if(JObjFlightRphDetail.has("arrivalTerminal")) arrivalTerminal = JObjFlightRphDetail.getString("arrivalTerminal");
								
								FlightRoute flightRoute = new FlightRoute();
								flightRoute.setRph(rph);
								flightRoute.setFlightNumber(flightNumber);
								flightRoute.setSrcCode(sourceCode);
								flightRoute.setSrcCity(sourceCity);
								flightRoute.setSrcAirPort(sourceAirport);
								flightRoute.setDestCode(destinationCode);
								flightRoute.setDestCity(destinationCity);
								flightRoute.setDestAirport(destinationAirport);
								flightRoute.setStop(flightStop);
								flightRoute.setDepartureDateTime(departureDateTime);
								flightRoute.setArrvalDateTime(arrivalDateTime);
								flightRoute.setDepartureTerminal(departureTerminal);
								flightRoute.setArrivalTerminal(arrivalTerminal);
								
								arrFlightRoutes.add(flightRoute);
							}
							flight.setArrFlightRoute(arrFlightRoutes);

						}
						
					}
 				}
 			} catch (JSONException e) {
				 // Any structural mismatch marks the whole call as failed, even though flights and
				 // fares parsed before the error stay in the list and map.
				 responseCode = -1;
				 responseMsg = "Unable to connect with service, please try again later.";
				 e.printStackTrace();
 				 } catch (Exception e) {
					 // Catches everything else thrown while parsing, such as NumberFormatException
					 // from the amounts and stop count.
					 responseCode = -1;
					 responseMsg = "Unable to connect with service, please try again later.";
					 e.printStackTrace();
 					 }
 		}
	}

	public long getResponseCode(){
		return responseCode;
	}
 
	public String getResponseMessage(){
		return responseMsg;
	}
	@Override
	//Override for request json
	protected String getJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			jsonObject.put("sourceCode", srcCode.trim());
			jsonObject.put("destinationCode", destCode.trim());
			jsonObject.put("departureDate", depDate);
			// dateType and concessionType are always sent as the fixed value 5, whatever the
			// search.
			jsonObject.put("dateType", 5);
			jsonObject.put("numberAdults", numAdults);
			jsonObject.put("numberChilds", numChildren);
			jsonObject.put("numberInfants", numInfant);
			jsonObject.put("classType", classType);
			jsonObject.put("concessionType", 5);
			// The request is always sent with these fixed guest credentials and token instead of
			// any signed-in user's.
			jsonObject.put("email", "guest@guest.com");
			jsonObject.put("password", "guest");
			jsonObject.put("os", "android");
			jsonObject.put("token", "guest");
			// Throws ClassCastException if the context passed to the constructor is not a
			// MainActivity.
			jsonObject.put("version", ((MainActivity) context).getVersionNumber());
 
		} catch (JSONException e) {
			e.printStackTrace();
 		}
		// The object is created before any put, so if a put throws, the fields added so far are
		// still returned.
		return jsonObject.toString();
 
	}

	/**
	 * Returns the live map held by this instance, so a later getDataPost call changes what the
	 * caller holds.
	 */
	public HashMap<FlightRouteSequence, FareDetail> getFlightSeqFareMap() {
		return flightSeqFareMap;
	}
	/**
	 * Returns the live list, which the next getDataPost call clears and refills.
	 */
	public ArrayList<Flight> getArrFlight() {
		return arrFlight;
	}


}
