/*
 * Holds one flight leg: departure and arrival times kept both as a Date and as a string, equipment
 * type, operating carrier and flight number, airport location codes, terminals and meal code. The
 * Date and string forms have separate setters and are never derived from each other, so a caller
 * that sets one must set the other to keep them matching. Both terminal setters prefix their input
 * with a fixed label.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;
import java.util.Date;

public class FlightLegDetails implements Serializable {

	/**
	 * Prefix applied by both terminal setters, so their getters return labelled text rather than
	 * the bare terminal value.
	 */
	private static final String TERMINAL = "Terminal - ";
	private Date departureDateTime;
    private String strDepartureDateTime;

    private String strArrivalDateTime;
    private Date arrivalDateTime;

	private String airEquipType;
	private String operatingAirlineFlightNumber;
	private String operatingAirlineCode;
	private String arrivalAirportLocationCode;
	private String arrivalAirportTerminal;
	private String mealCode;
    private String departAirportLocationCode;
    private String departAirportTerminal;

	public FlightLegDetails(){

	}

	public String getAirEquipType() {
		return airEquipType;
	}

	public void setAirEquipType(String airEquipType) {
		this.airEquipType = airEquipType;
	}

	public String getOperatingAirlineFlightNumber() {
		return operatingAirlineFlightNumber;
	}

	public void setOperatingAirlineFlightNumber(String operatingAirlineFlightNumber) {
		this.operatingAirlineFlightNumber = operatingAirlineFlightNumber;
	}

	public String getOperatingAirlineCode() {
		return operatingAirlineCode;
	}

	public void setOperatingAirlineCode(String operatingAirlineCode) {
		this.operatingAirlineCode = operatingAirlineCode;
	}

    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(Date arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getStrArrivalDateTime() {
        return strArrivalDateTime;
    }

    public void setStrArrivalDateTime(String strArrivalDateTime) {
        this.strArrivalDateTime = strArrivalDateTime;
    }

    public String getArrivalAirportLocationCode() {
		return arrivalAirportLocationCode;
	}

	public void setArrivalAirportLocationCode(String arrivalAirportLocationCode) {
		this.arrivalAirportLocationCode = arrivalAirportLocationCode;
	}

	public String getArrivalAirportTerminal() {
		return arrivalAirportTerminal;
	}

	/**
	 * Stores the label plus the argument: "3" becomes "Terminal - 3", and null becomes "Terminal -
	 * null" because string concatenation renders null as that word; a second call does not double
	 * the label since it starts from the argument each time.
	 */
	public void setArrivalAirportTerminal(String arrivalAirportTerminal) {
		this.arrivalAirportTerminal = TERMINAL+arrivalAirportTerminal;
	}


	public Date getDepartureDateTime() {
		return departureDateTime;
	}

	public void setDepartureDateTime(Date departureDateTime) {
		this.departureDateTime = departureDateTime;
	}

    public String getStrDepartureDateTime() {
        return strDepartureDateTime;
    }

    public void setStrDepartureDateTime(String strDepartureDateTime) {
        this.strDepartureDateTime = strDepartureDateTime;
    }

    public String getDepartAirportLocationCode() {
		return departAirportLocationCode;
	}

	public void setDepartAirportLocationCode(String departAirportLocationCode) {
		this.departAirportLocationCode = departAirportLocationCode;
	}

	public String getDepartAirportTerminal() {
		return departAirportTerminal;
	}

	/**
	 * Applies the same label as the arrival terminal setter, so both terminals read back in one
	 * format.
	 */
	public void setDepartAirportTerminal(String departAirportTerminal) {
		this.departAirportTerminal = TERMINAL+departAirportTerminal;
	}

	public String getMealCode() {
		return mealCode;
	}

	public void setMealCode(String mealCode) {
		this.mealCode = mealCode;
	}




}
