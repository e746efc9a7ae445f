/*
 * Requests the international flight list for one origin, destination, date and passenger mix, and
 * turns the JSON reply into Flight objects plus one fare entry. getDataPost first stores the
 * search values in fields and then calls requestToServer, while getJson builds the request body
 * from those same fields. When the response code matches, it walks routes.OriginDestinationOption
 * into arrFlight, with one FlightRoute per FlightSegment. It then hands the routes'
 * @SequenceNumber object to parseFare, which fills flightSeqFareMap. Callers read the outcome
 * afterwards through getResponseCode, getResponseMessage, getArrFlight and getFlightSeqFareMap.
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

public class FlightListParserInternational extends ServerRequest{

	private Context context;
	private int numAdults;
	private int numChildren;
	private int numInfant;
	private String classType;
	private String srcCity;
	private String destCity;
	private String srcCode;
	private String destCode;
	private String depDate;
	/**
	 * Holds the fare for each route sequence. Its keys are built from ROUTENAME and a sequence
	 * number, the same way as the FlightRouteSequence attached to each Flight.
	 */
	private HashMap<FlightRouteSequence, FareDetail> flightSeqFareMap; 
	private ArrayList<Flight> arrFlight;
	private String responseMsg;
	/**
	 * Stays -1 when no reply arrived or the reply could not be parsed; otherwise it holds the
	 * server's responseCode.
	 */
	private long responseCode = -1;
	/**
	 * Used as the route name on every key, for flights and fares alike; the RouteName in the reply
	 * is only checked, never stored.
	 */
	private final String ROUTENAME = "International";

	/**
	 * Both collections are created once here and then cleared and refilled by each getDataPost
	 * call, so the objects the getters return change along with later calls.
	 */
	public FlightListParserInternational(Context context) {
		super();
		this.flightSeqFareMap=new HashMap<FlightRouteSequence, FareDetail>();
		this.arrFlight = new ArrayList<Flight>();
		this.context = context;
	}

	public void getDataPost(String URL, Airport srcAirport, Airport destAirport, String depDate, int numAdults, int numChildren, int numInfant, String classType) {
		JSONObject json = null;
		// Reset before the request so that a failed call cannot report the code from an earlier
		// search.
		responseCode = -1;
		arrFlight.clear();
		try {
			// getJson reads these fields, so they are assigned before the request is made.
			this.srcCode= srcAirport.getAirPortCode();
			this.destCode = destAirport.getAirPortCode();
			this.srcCity = srcAirport.getAirPortCity();
			this.destCity = destAirport.getAirPortCity();
			this.depDate = depDate;
			this.numAdults = numAdults;
			this.numChildren = numChildren;
			this.numInfant = numInfant;
			this.classType = classType;

			json = requestToServer(URL, HttpMethodEnum.POST);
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

				arrFlight.clear();
				// Flights and fares are parsed only for this code. Any other code keeps the
				// server's message and leaves arrFlight empty, and it leaves flightSeqFareMap as
				// it was, since the map is cleared only inside this branch.
				if(ServerConstant.ResponseCode.GET_LISTOFFLIGHT.compareTo(responseCode) == 0) {
					flightSeqFareMap.clear();
					JSONObject jObjRoute = json.getJSONObject("routes");
					JSONArray jArrOriginDestinationOption = jObjRoute.getJSONArray("OriginDestinationOption");
					for(int f = 0; f < jArrOriginDestinationOption.length(); f++) {
						JSONObject jObjFlight = jArrOriginDestinationOption.getJSONObject(f);
						// Empty entries are skipped, so arrFlight can hold fewer flights than the
						// array has entries.
						if(jObjFlight != null && jObjFlight.length() > 0) {
							String sequenceNumber = jObjFlight.getString("@SequenceNumber");
							// Required field: throws if the route name is missing
							jObjFlight.getString("RouteName");

							Flight flight = new Flight();
							// The flight is added before its segments are read; if a later read
							// throws, the catch blocks clear the whole list, so no half-built
							// flight is kept.
							arrFlight.add(flight);

							FlightRouteSequence flightRouteSequence = new FlightRouteSequence();
							flightRouteSequence.setRouteName(ROUTENAME);
							flightRouteSequence.setSequenceNumber(sequenceNumber);
							flight.setFlightRouteSequence(flightRouteSequence);

							ArrayList<FlightRoute> arrFlightRoutes = new ArrayList<FlightRoute>();
							JSONArray jArrFlightRphDetail = jObjFlight.getJSONArray("FlightSegment");
							// Segments are kept in reply order. Any required key missing from a
							// segment throws JSONException and aborts the whole parse.
							for (int j = 0; j < jArrFlightRphDetail.length(); j++) {
								JSONObject JObjFlightRphDetail = jArrFlightRphDetail.getJSONObject(j);
								String rph = JObjFlightRphDetail.getString("RPH");

								String departureDateTime = JObjFlightRphDetail.getString("DepartureDateTime");
								String arrivalDateTime = JObjFlightRphDetail.getString("ArrivalDateTime");

								String flightNumber = JObjFlightRphDetail.getString("FlightNumber");

								String sourceCode = JObjFlightRphDetail.getString("DepartureAirport");
								String sourceCity = JObjFlightRphDetail.getString("SourceCity");
								String sourceAirport = JObjFlightRphDetail.getString("DepartureAirportName");

								String destinationCode = JObjFlightRphDetail.getString("ArrivalAirport");
								String destinationCity = JObjFlightRphDetail.getString("DestinationCity");
								String destinationAirport = JObjFlightRphDetail.getString("ArrivalAirportName");

								String flightStopQuantity = JObjFlightRphDetail.getString("StopQuantity");

								String BookingClassAvail = JObjFlightRphDetail.getString("BookingClassAvail");

								// A non-numeric StopQuantity throws NumberFormatException, which
								// reaches the general Exception catch rather than the
								// JSONException one; both end in the same failed state.
								int flightStop = Integer.parseInt(flightStopQuantity);
								// Terminals are optional: a segment without DepartureTerminal
								// keeps "NA" as its departure terminal, and the same holds for
								// ArrivalTerminal.
								String departureTerminal = "NA", arrivalTerminal = "NA";
								if(JObjFlightRphDetail.has("DepartureTerminal"))
									departureTerminal = JObjFlightRphDetail.getString("DepartureTerminal");
								if(JObjFlightRphDetail.has("ArrivalTerminal"))
									arrivalTerminal = JObjFlightRphDetail.getString("ArrivalTerminal");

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
								flightRoute.setBookingClassAvail(BookingClassAvail);

								arrFlightRoutes.add(flightRoute);
							}

							flight.setArrFlightRoute(arrFlightRoutes);
						}
					}
					// Only one fare object is read, from the routes object itself rather than from
					// each flight, so the map gains at most one entry per call.
					JSONObject jObjSeqNo = jObjRoute.getJSONObject("@SequenceNumber");
					parseFare(jObjSeqNo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				responseCode = -1;
				responseMsg = "Unable to read flight details, please try again later.";
				arrFlight.clear();
				flightSeqFareMap.clear();
			} catch (Exception e) {
				e.printStackTrace();
				responseCode = -1;
				responseMsg = "Unable to read flight details, please try again later.";
				arrFlight.clear();
				flightSeqFareMap.clear();
			}
		}

	}

	/**
	 * Reads one fare object into a FareDetail and stores it in flightSeqFareMap under ROUTENAME
	 * plus the value of sequencNumber. The entry is put in before its fields are filled, so a
	 * JSONException or NumberFormatException partway through leaves a partial FareDetail in the
	 * map until getDataPost's catch clears it.
	 */
	private void parseFare(JSONObject jObjFareDetail) throws JSONException {
		String sequenceNumber = jObjFareDetail.getString("sequencNumber");
		FlightRouteSequence flightRouteSequence = new FlightRouteSequence();
		flightRouteSequence.setRouteName(ROUTENAME);
		flightRouteSequence.setSequenceNumber(sequenceNumber);

		FareDetail fareDetail = new FareDetail();
		flightSeqFareMap.put(flightRouteSequence, fareDetail);

		JSONObject jObjBaseFare = jObjFareDetail.getJSONObject("baseFare");
		String currencyCode = jObjBaseFare.getString("@CurrencyCode");
		String baseFareAmout = jObjBaseFare.getString("@Amount");

		fareDetail.setCurrencyCode(currencyCode);
		// Amounts arrive as strings and are parsed here. For example, an @Amount of "4500.00"
		// becomes 4500.0, and text that is not a number throws NumberFormatException.
		fareDetail.setBaseFare(Double.parseDouble(baseFareAmout));


		JSONObject jObjFareBreakDown = jObjFareDetail.getJSONObject("fareBreakdown");
		JSONObject jObjPassengerFare = jObjFareBreakDown.getJSONObject("sita:PassengerFare");
		JSONObject jObjBaseFarePassenger = jObjPassengerFare.getJSONObject("sita:BaseFare");
		String passengerBaseFareAmount = jObjBaseFarePassenger.getString("@Amount");

		fareDetail.setPassengerBaseFare(Double.parseDouble(passengerBaseFareAmount));

		JSONObject jObjTaxes = jObjPassengerFare.getJSONObject("sita:Taxes");
		// getJSONArray requires sita:Tax to be a JSON array, so a single tax sent as a plain
		// object throws JSONException. An empty array gives an empty tax list.
		JSONArray jArrTax = jObjTaxes.getJSONArray("sita:Tax");
		ArrayList<Tax> arrTax = new ArrayList<Tax>();
		for(int j=0; j<jArrTax.length(); j++) {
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

		JSONObject jObjFareInfo = jObjFareDetail.getJSONObject("fareInfo");
		JSONObject jObjFilingAirline = jObjFareInfo.getJSONObject("sita:FilingAirline");
		JSONObject jObjTPA_Extensions = jObjFareInfo.getJSONObject("sita:TPA_Extensions");
		JSONObject jObjFlightShopFareInfoExt = jObjTPA_Extensions.getJSONObject("sita:FlightShopFareInfoExt");
		JSONObject jObjFlightResBookDesigCodes = jObjFlightShopFareInfoExt.getJSONObject("sita:FlightResBookDesigCodes");
		// Here the opposite holds: sita:FlightResBookDesigCode must be a single object, so only
		// one booking-code record is read per fare.
		JSONObject jObjFlightResBookDesigCode = jObjFlightResBookDesigCodes.getJSONObject("sita:FlightResBookDesigCode");

		String cabin = jObjFlightResBookDesigCode.getString("@Cabin");
		String DestinationLocationCode = jObjFlightResBookDesigCode.getString("@DestinationLocationCode");
		String OriginLocationCode = jObjFlightResBookDesigCode.getString("@OriginLocationCode");
		String ResBookDesigCode = jObjFlightResBookDesigCode.getString("@ResBookDesigCode");
		String SegmentRPH = jObjFlightResBookDesigCode.getString("@SegmentRPH");
		String FareMarketingType = jObjFlightResBookDesigCode.getString("@FareMarketingType");

		// The filing airline code comes from the sibling sita:FilingAirline object, not from the
		// booking-code record.
		String FilingAirline = jObjFilingAirline.getString("@Code");

		FlightDetailCode flightDetailCode  = new FlightDetailCode();
		flightDetailCode.setCabin(cabin);
		flightDetailCode.setDesignationLocationCode(DestinationLocationCode);
		flightDetailCode.setOriginLocationCode(OriginLocationCode);
		flightDetailCode.setResBookingDesigCode(ResBookDesigCode);
		flightDetailCode.setSegmentedRph(SegmentRPH);
		flightDetailCode.setFareMarketingType(FareMarketingType);
		flightDetailCode.setFillingAirline(FilingAirline);

		fareDetail.setFlightDetailCode(flightDetailCode);
	}

	public long getResponseCode() {
		return responseCode;
	}

	public String getResponseMessage() {
		return responseMsg;
	}

	@Override
	protected String getJson() {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject();
			// Requires getDataPost to have set srcCode and destCode first; trim drops surrounding
			// whitespace from the airport codes.
			jsonObject.put("sourceCode", srcCode.trim());
			jsonObject.put("destinationCode", destCode.trim());
			jsonObject.put("departureDate", depDate);

			// dateType and concessionType are sent as the fixed value 5 on every search.
			jsonObject.put("dateType", 5);
			jsonObject.put("numberAdults", numAdults);
			jsonObject.put("numberChilds", numChildren);
			jsonObject.put("numberInfants", numInfant);
			jsonObject.put("classType", classType);
			jsonObject.put("concessionType", 5);
			// The account fields always carry fixed guest values, not the signed-in user's
			// details.
			jsonObject.put("email", "guest@guest.com");
			jsonObject.put("password", "guest");
			jsonObject.put("os", "android");
			jsonObject.put("token", "guest");
			// context must be a MainActivity; any other Context makes this cast throw
			// ClassCastException.
			jsonObject.put("version", ((MainActivity) context).getVersionNumber());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	public HashMap<FlightRouteSequence, FareDetail> getFlightSeqFareMap() {
		return flightSeqFareMap;
	}

	public ArrayList<Flight> getArrFlight() {
		return arrFlight;
	}
}
