/*
 * Holds cabin, origin and destination location codes, fare marketing type, booking designator,
 * segment reference and filing airline for a fare as serializable string properties that start out
 * null.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;

public class FlightDetailCode implements Serializable{

	private String cabin;
	private String originLocationCode;
	private String designationLocationCode; // Destination
	private String fareMarketingType;
	private String resBookingDesigCode;
	private String segmentedRph;
	private String fillingAirline;

	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	public String getOriginLocationCode() {
		return originLocationCode;
	}

	public void setOriginLocationCode(String originLocationCode) {
		this.originLocationCode = originLocationCode;
	}

	public String getDesignationLocationCode() {
		return designationLocationCode;
	}

	public void setDesignationLocationCode(String designationLocationCode) {
		this.designationLocationCode = designationLocationCode;
	}

	public String getFareMarketingType() {
		return fareMarketingType;
	}

	public void setFareMarketingType(String fareMarketingType) {
		this.fareMarketingType = fareMarketingType;
	}

	public String getResBookingDesigCode() {
		return resBookingDesigCode;
	}

	public void setResBookingDesigCode(String resBookingDesigCode) {
		this.resBookingDesigCode = resBookingDesigCode;
	}

	public String getSegmentedRph() {
		return segmentedRph;
	}

	public void setSegmentedRph(String segmentedRph) {
		this.segmentedRph = segmentedRph;
	}

	/**
	 * Always returns the fixed code "AI"; calling setFillingAirline does not change this result.
	 */
	public String getFillingAirline() {
		return "AI";
	}

	public void setFillingAirline(String fillingAirline) {
		this.fillingAirline = fillingAirline;
	}

}
