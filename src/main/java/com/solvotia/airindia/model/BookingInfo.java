package com.solvotia.airindia.model;

import java.io.Serializable;

/**
 * One booking of the signed-in user as the booking list shows it.
 */
public class BookingInfo implements Serializable {

	private String referenceNumber = "";
	private String passengerName = "";
	private String bookingDate = "";
	private String travelingDate = "";
	private String departureAirport = "";
	private String arrivalAirport = "";

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getPassengerName() {
		return passengerName;
	}

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

	public String getBookingDate() {
		return bookingDate;
	}

	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public String getTravelingDate() {
		return travelingDate;
	}

	public void setTravelingDate(String travelingDate) {
		this.travelingDate = travelingDate;
	}

	public String getDepartureAirport() {
		return departureAirport;
	}

	public void setDepartureAirport(String departureAirport) {
		this.departureAirport = departureAirport;
	}

	public String getArrivalAirport() {
		return arrivalAirport;
	}

	public void setArrivalAirport(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}


}
