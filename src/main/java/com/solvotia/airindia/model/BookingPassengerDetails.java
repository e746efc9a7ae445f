package com.solvotia.airindia.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The travellers of one booking.
 */
public class BookingPassengerDetails implements Serializable {

	private String pnrNo = "";
	private String referenceNo = "";
	private String bookingDate = "";
	private ArrayList<PassengerDetails> passengers = new ArrayList<PassengerDetails>();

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

	public ArrayList<PassengerDetails> getPassengers() {
		return passengers;
	}

	public void setPassengers(ArrayList<PassengerDetails> passengers) {
		this.passengers = passengers;
	}


}
