package com.solvotia.airindia.model;

import java.io.Serializable;

/**
 * One traveller of a booking with the ticket, seat and services booked for them.
 */
public class PassengerDetails implements Serializable {

	private String name = "";
	private String ticketNo = "";
	private String seat = "";
	private String meal = "";
	private String assistance = "";
	private String frequentFlyerNo = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getSeat() {
		return seat;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public String getMeal() {
		return meal;
	}

	public void setMeal(String meal) {
		this.meal = meal;
	}

	public String getAssistance() {
		return assistance;
	}

	public void setAssistance(String assistance) {
		this.assistance = assistance;
	}

	public String getFrequentFlyerNo() {
		return frequentFlyerNo;
	}

	public void setFrequentFlyerNo(String frequentFlyerNo) {
		this.frequentFlyerNo = frequentFlyerNo;
	}


}
