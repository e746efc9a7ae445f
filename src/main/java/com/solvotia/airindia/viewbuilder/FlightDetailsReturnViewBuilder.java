/*
 * Builds a round-trip flight-details view from an outbound and an inbound Itinerary plus a fare
 * string. The constructor reads and formats everything up front: times as HH:mm, dates as EEE dd
 * MMM, and a stop count taken from the flight number. It declares ParseException, so callers
 * handle that error when they build the object, not in getView. getView only inflates the
 * return-item layout, copies the stored strings into its TextViews, and parses and formats the
 * fare.
 */
package com.solvotia.airindia.viewbuilder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvotia.airindia.model.Itinerary;
import com.solvotia.airindia.ui.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;

public class FlightDetailsReturnViewBuilder {

	private String departureAirportNameOutbound;
	private String departureTimeOutbound;
	private String departureDateOutbound;
	private String arrivalAirportNameOutbound;
	private String arrivalTimeOutbound;
	private String arrivalDateOutbound;
	private String flightNumberOutbound;
	private String stopsOutbound;
	private String durationOutbound;
	private String departureAirportNameInbound;
	private String departureTimeInbound;
	private String departureDateInbound;
	private String arrivalAirportNameInbound;
	private String arrivalTimeInbound;
	private String arrivalDateInbound;
	private String flightNumberInbound;
	private String stopsInbound;
	private String durationInbound;
	private String fare;

	public FlightDetailsReturnViewBuilder(Itinerary outBound, Itinerary inBound, String fare) throws ParseException {
		this.departureAirportNameOutbound = outBound.getDeparture();
		this.departureTimeOutbound = outBound.getDepartureDate("HH:mm");
		this.departureDateOutbound = outBound.getDepartureDate("EEE dd MMM");
		this.arrivalAirportNameOutbound = outBound.getArrival();
		this.arrivalTimeOutbound = outBound.getArrivalDate("HH:mm");
		this.arrivalDateOutbound = outBound.getArrivalDate("EEE dd MMM");
		this.flightNumberOutbound = outBound.getFlightNumber();
		// Counts stops as the slash-separated parts minus one: "AI101/AI202" gives 2 parts, so
		// "1"; a number without a slash gives "0".
		this.stopsOutbound = (outBound.getFlightNumber().split("/").length - 1) +"";
		// With an empty duration, the stop line built in getView reads e.g. "1 stop flight".
		this.durationOutbound = "";
		this.departureAirportNameInbound = inBound.getDeparture();
		this.departureTimeInbound = inBound.getDepartureDate("HH:mm");
		this.departureDateInbound = inBound.getDepartureDate("EEE dd MMM");
		this.arrivalAirportNameInbound = inBound.getArrival();
		this.arrivalTimeInbound = inBound.getArrivalDate("HH:mm");
		this.arrivalDateInbound = inBound.getArrivalDate("EEE dd MMM");
		this.flightNumberInbound = inBound.getFlightNumber();
		this.stopsInbound = (inBound.getFlightNumber().split("/").length - 1) +"";
		this.durationInbound = "";
		
		this.fare = fare;
	}
	
	/**
	 * Keeps only the minutes within the hour and the hours within the day: 26h 30m is 95,400,000
	 * ms, which gives 1590 % 60 = 30 minutes and 26 % 24 = 2 hours, so the result is "2h 30m".
	 */
	private String getDuration(Date departureDate, Date arrivalDate) {
		long diff = arrivalDate.getTime() - departureDate.getTime();
		long diffMinutes = diff / (60 * 1000) % 60;
		long diffHours = diff / (60 * 60 * 1000) % 24;
		return diffHours + "h " + diffMinutes + "m";
	}

	/**
	 * Each call inflates a new view with no parent; the fare string is parsed only here, not in
	 * the constructor.
	 */
	public View getView(Activity activity) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(
				R.layout.mybookings_flightdetails_return_item, null, false);
		((TextView) view.findViewById(R.id.txtDepartureAirportOutbound))
				.setText(departureAirportNameOutbound);
		((TextView) view.findViewById(R.id.txtDepartureTimeOutbound))
				.setText(departureTimeOutbound);
		((TextView) view.findViewById(R.id.txtDepartureDateOutbound))
				.setText(departureDateOutbound);
		((TextView) view.findViewById(R.id.txtArrivalAirportOutbound))
				.setText(arrivalAirportNameOutbound);
		((TextView) view.findViewById(R.id.txtArrivalTimeOutbound))
				.setText(arrivalTimeOutbound);
		((TextView) view.findViewById(R.id.txtArrivalDateOutbound))
				.setText(arrivalDateOutbound);
		((TextView) view.findViewById(R.id.txtFlightNumberOutbound))
				.setText(flightNumberOutbound);
		((TextView) view.findViewById(R.id.txtStopTimeOutbound))
				.setText(stopsOutbound + " stop" + durationOutbound + " flight");
		((TextView) view.findViewById(R.id.txtDepartureAirportInbound))
		.setText(departureAirportNameInbound);
		((TextView) view.findViewById(R.id.txtDepartureTimeInbound))
				.setText(departureTimeInbound);
		((TextView) view.findViewById(R.id.txtDepartureDateInbound))
				.setText(departureDateInbound);
		((TextView) view.findViewById(R.id.txtArrivalAirportInbound))
				.setText(arrivalAirportNameInbound);
		((TextView) view.findViewById(R.id.txtArrivalTimeInbound))
				.setText(arrivalTimeInbound);
		((TextView) view.findViewById(R.id.txtArrivalDateInbound))
				.setText(arrivalDateInbound);
		((TextView) view.findViewById(R.id.txtFlightNumberInbound))
				.setText(flightNumberInbound);
		((TextView) view.findViewById(R.id.txtStopTimeInbound))
				.setText(stopsInbound + " stop" + durationInbound + " flight");
		
		// "#.00" always prints two decimals but no forced integer digit, e.g. "4500" gives
		// "4500.00" and "0.5" gives ".50". A fare that is not a number makes Double.parseDouble
		// throw.
		DecimalFormat df = new DecimalFormat("#.00");
		((TextView) view.findViewById(R.id.txtFare)).setText("INR " + df.format(Double.parseDouble(fare)));
		return view;
	}

}
