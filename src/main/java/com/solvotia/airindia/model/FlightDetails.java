package com.solvotia.airindia.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The legs of one flight with its total miles and duration (ISO-8601 text such as PT2H10M).
 */
public class FlightDetails implements Serializable {

	private double miles;
	private String durationInAIFormat = "";
	private ArrayList<FlightLegDetails> flightLegDetails = new ArrayList<FlightLegDetails>();

	public double getMiles() {
		return miles;
	}

	public void setMiles(double miles) {
		this.miles = miles;
	}

	public String getDurationInAIFormat() {
		return durationInAIFormat;
	}

	public void setDurationInAIFormat(String durationInAIFormat) {
		this.durationInAIFormat = durationInAIFormat;
	}

	public ArrayList<FlightLegDetails> getFlightLegDetails() {
		return flightLegDetails;
	}

	public void setFlightLegDetails(ArrayList<FlightLegDetails> flightLegDetails) {
		this.flightLegDetails = flightLegDetails;
	}


}
