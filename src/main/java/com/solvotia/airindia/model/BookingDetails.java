package com.solvotia.airindia.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One booking with its flights (itineraries) and total price.
 */
public class BookingDetails implements Serializable {

	private String pnrNo = "";
	private String referenceNo = "";
	private String bookingDate = "";
	private String price = "";
	private ArrayList<Itinerary> itineraries = new ArrayList<Itinerary>();

	public String getPnrNo() {
		return pnrNo;
	}

	public void setPnrNo(String pnrNo) {
		this.pnrNo = pnrNo;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getBookingDate() {
		return bookingDate;
	}

	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public ArrayList<Itinerary> getItineraries() {
		return itineraries;
	}

	public void setItineraries(ArrayList<Itinerary> itineraries) {
		this.itineraries = itineraries;
	}

	/** Read directly by the booking screens. */
	public String passengerName = "";

	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}

}
