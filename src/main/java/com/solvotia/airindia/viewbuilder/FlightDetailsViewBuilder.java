/*
 * Builds a one-way flight-details view from a single Itinerary and a fare string. The constructor
 * formats times as HH:mm and dates as EEE dd MMM and derives the stop count from the flight
 * number. getView only copies those strings into a freshly inflated mybookings_flightdetails_item
 * layout and formats the fare.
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

public class FlightDetailsViewBuilder {

	private String departureAirportName;
	private String departureTime;
	private String departureDate;
	private String arrivalAirportName;
	private String arrivalTime;
	private String arrivalDate;
	private String flightNumber;
	private String stops;
	private String duration;
	private String fare;

	public FlightDetailsViewBuilder(Itinerary itinerary, String fare) throws ParseException {
		this.departureAirportName = itinerary.getDeparture();
		this.departureTime = itinerary.getDepartureDate("HH:mm");
		this.departureDate = itinerary.getDepartureDate("EEE dd MMM");
		this.arrivalAirportName = itinerary.getArrival();
		this.arrivalTime = itinerary.getArrivalDate("HH:mm");
		this.arrivalDate = itinerary.getArrivalDate("EEE dd MMM");
		this.flightNumber = itinerary.getFlightNumber();
		// "AI101/AI202" splits into 2 parts, giving "1" stop; a flight number without a slash
		// gives "0".
		this.stops = (itinerary.getFlightNumber().split("/").length - 1) +"";
		// Because this stays empty, the stop text comes out as e.g. "0 stop flight".
		this.duration = "";
		
		this.fare = fare;
	}
	
	/**
	 * Hours are taken modulo 24, so whole days drop out: a 25h 10m gap gives "1h 10m".
	 */
	private String getDuration(Date departureDate, Date arrivalDate) {
		long diff = arrivalDate.getTime() - departureDate.getTime();
		long diffMinutes = diff / (60 * 1000) % 60;
		long diffHours = diff / (60 * 60 * 1000) % 24;
		return diffHours + "h " + diffMinutes + "m";
	}

	public View getView(Activity activity) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.mybookings_flightdetails_item,
				null, false);

		((TextView) view.findViewById(R.id.txtDepartureAirport))
				.setText(departureAirportName);
		((TextView) view.findViewById(R.id.txtDepartureTime))
				.setText(departureTime);
		((TextView) view.findViewById(R.id.txtDepartureDate))
				.setText(departureDate);
		((TextView) view.findViewById(R.id.txtArrivalAirport))
				.setText(arrivalAirportName);
		((TextView) view.findViewById(R.id.txtArrivalTime)).setText(arrivalTime);
		((TextView) view.findViewById(R.id.txtArrivalDate))
				.setText(arrivalDate);
		((TextView) view.findViewById(R.id.txtFlightNumber))
				.setText(flightNumber);
		((TextView) view.findViewById(R.id.txtStopTime)).setText(stops
				+ " stop" + duration + " flight");
		// Always prints two decimals, e.g. "1200" gives "1200.00"; a fare that is not numeric
		// makes parseDouble throw here, not at construction.
		DecimalFormat df = new DecimalFormat("#.00");
		((TextView) view.findViewById(R.id.txtFare)).setText("INR " + df.format(Double.parseDouble(fare)));
		return view;
	}

}
