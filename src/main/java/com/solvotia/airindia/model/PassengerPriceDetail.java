/*
 * Carries the fare breakdown for one passenger type: amounts and codes as strings, plus lists of
 * Tax, RBD, FareBasics and Baggage entries that are stored and returned by reference. Only
 * getTotalAmount does any work, parsing the stored total and reformatting it to two decimals. The
 * airport code setters trim their input.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PassengerPriceDetail implements Serializable {

	private String passengerType;
	private String baseFareAmount;
	private String currencyCode;
	private String totalAmount;
	private String sitaRef1;
	private String sitaRef2;
	private String fareRefCode;
	private String departureAirportCode;
	private String arrivalAirportCode;
	private String fareBasicCode;
	private String UnstructuredFareCalc;

	private ArrayList<Tax> arrTax;
	private ArrayList<RBD> arrRBD;
	private ArrayList<FareBasics> arrFareBasics;
	private ArrayList<Baggage> arrBaggage;


	/**
	 * Only the reference and airport code fields start empty; the amounts, currency, passenger
	 * type and all four lists stay null until set.
	 */
	public PassengerPriceDetail() {
		sitaRef1 = "";
		sitaRef2 = "";
		fareRefCode = "";
		departureAirportCode="";
		arrivalAirportCode="";
		
	}

	public String getFareBasicCode() {
		return fareBasicCode;
	}

	public void setFareBasicCode(String fareBasicCode) {
		this.fareBasicCode = fareBasicCode;
	}
	
	
	public String getUnstructuredFareCalc() {
		return UnstructuredFareCalc;
	}

	public void setUnstructuredFareCalc(String unstructuredFareCalc) {
		UnstructuredFareCalc = unstructuredFareCalc;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	public String getBaseFareAmount() {
		return baseFareAmount;
	}

	public void setBaseFareAmount(String baseFareAmount) {
		this.baseFareAmount = baseFareAmount;
	}

    /**
     * Uses the default locale, so the decimal separator may be a comma. Rounding gives "1234.57"
     * for 1234.567.
     */
    private String decimalFormat(double data){
        return String.format("%.2f",data);
    }
    /**
     * Reformats on each read, so "1500" comes back as "1500.00". Throws NullPointerException if no
     * total was set and NumberFormatException if the text is not numeric.
     */
    public String getTotalAmount() {
		return decimalFormat(Double.parseDouble(totalAmount));
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public ArrayList<Tax> getArrTax() {
		return arrTax;
	}

	public void setArrTax(ArrayList<Tax> arrTax) {
		this.arrTax = arrTax;
	}

	public String getSitaRef1() {
		return sitaRef1;
	}

	public void setSitaRef1(String sitaRef1) {
		this.sitaRef1 = sitaRef1;
	}

	public String getSitaRef2() {
		return sitaRef2;
	}

	public void setSitaRef2(String sitaRef2) {
		this.sitaRef2 = sitaRef2;
	}

	public ArrayList<Baggage> getBaggage() {
		return arrBaggage;
	}

	public void setBaggage(ArrayList<Baggage> arrBaggage) {
		this.arrBaggage = arrBaggage;
	}

	public String getFareRefCode() {
		return fareRefCode;
	}

	public void setFareRefCode(String fareRefCode) {
		this.fareRefCode = fareRefCode;
	}

	public String getDepartureAirportCode() {
		
		return departureAirportCode;
	}

	public void setDepartureAirportCode(String departureAirportCode) {
		// trim() throws NullPointerException on null input, unlike the other setters in this
		// class.
		this.departureAirportCode = departureAirportCode.trim();
	}
	
	public String getArrivalAirportCode() {
		return arrivalAirportCode;
	}

	public void setArrivalAirportCode(String arrivalAirportCode) {
		this.arrivalAirportCode = arrivalAirportCode.trim();
	}

	public ArrayList<RBD> getArrRBD() {
		return arrRBD;
	}

	public void setArrRBD(ArrayList<RBD> arrRBD) {
		this.arrRBD = arrRBD;
	}

	public ArrayList<FareBasics> getArrFareBasics() {
		return arrFareBasics;
	}

	public void setArrFareBasics(ArrayList<FareBasics> arrFareBasics) {
		this.arrFareBasics = arrFareBasics;
	}

}
