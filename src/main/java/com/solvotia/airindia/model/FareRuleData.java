/*
 * Holds the fare rule texts for eligibility, day and time limits, advance ticketing, minimum and
 * maximum stay, travel restrictions, penalties and child discounts, plus departure and arrival
 * location codes and a fare code, as plain serializable string properties.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;

public class FareRuleData implements Serializable
{

	/**
	 * Each field starts as "", so unset rules read back as empty text rather than null.
	 */
	private String eligibility="";
	private String day_Time="";
	private String advanceTicketing="";
	private String minimumStay="";
	private String maximumStay="";
	private String travelRestriction="";
	private String penalitiesCharges="";
	private String childerenDiscount="";
	/**
	 * These three fields have package visibility, so other classes in this package can read or
	 * write them without the accessors.
	 */
	String departurelocationcode="";
	String arrivallocationcode="";
	String farecode="";
	
	
	
	public String getEligibility() {
		return eligibility;
	}
	public void setEligibility(String eligibility) {
		this.eligibility = eligibility;
	}
	public String getDay_Time() {
		return day_Time;
	}
	public void setDay_Time(String day_Time) {
		this.day_Time = day_Time;
	}
	public String getAdvanceTicketing() {
		return advanceTicketing;
	}
	public void setAdvanceTicketing(String advanceTicketing) {
		this.advanceTicketing = advanceTicketing;
	}
	public String getMinimumStay() {
		return minimumStay;
	}
	public void setMinimumStay(String minimumStay) {
		this.minimumStay = minimumStay;
	}
	public String getMaximumStay() {
		return maximumStay;
	}
	/**
	 * Stores its argument, named maxStay, into maximumStay.
	 */
	public void setMaximumStay(String maxStay) {
		this.maximumStay = maxStay;
	}
	public String getTravelRestriction() {
		return travelRestriction;
	}
	public void setTravelRestriction(String travelRestriction) {
		this.travelRestriction = travelRestriction;
	}
	public String getPenalitiesCharges() {
		return penalitiesCharges;
	}
	public void setPenalitiesCharges(String penalitiesCharges) {
		this.penalitiesCharges = penalitiesCharges;
	}
	public String getChilderenDiscount() {
		return childerenDiscount;
	}
	public void setChilderenDiscount(String childerenDiscount) {
		this.childerenDiscount = childerenDiscount;
	}
	public String getDeparturelocationcode() {
		return departurelocationcode;
	}
	public void setDeparturelocationcode(String departurelocationcode) {
		this.departurelocationcode = departurelocationcode;
	}
	public String getArrivallocationcode() {
		return arrivallocationcode;
	}
	public void setArrivallocationcode(String arrivallocationcode) {
		this.arrivallocationcode = arrivallocationcode;
	}
	public String getFarecode() {
		return farecode;
	}
	public void setFarecode(String farecode) {
		this.farecode = farecode;
	}
	
	
}
