package com.solvotia.airindia.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One flight of a booking: airports, times (yyyy-MM-dd'T'HH:mm:ss) and flight number(s, joined by "/").
 */
public class Itinerary implements Serializable {

	private String departure = "";
	private String departureDate = "";
	private String arrival = "";
	private String arrivalDate = "";
	private String flightNumber = "";

	public String getDeparture() {
		return departure;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public String getArrival() {
		return arrival;
	}

	public void setArrival(String arrival) {
		this.arrival = arrival;
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	/** The departure time in the given date pattern. */
	public String getDepartureDate(String pattern) throws ParseException {
		return format(departureDate, pattern);
	}

	/** The arrival time in the given date pattern. */
	public String getArrivalDate(String pattern) throws ParseException {
		return format(arrivalDate, pattern);
	}

	private static String format(String date, String pattern) throws ParseException {
		return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(date));
	}

}
