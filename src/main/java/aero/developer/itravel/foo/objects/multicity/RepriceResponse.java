/*
 * Mutable result of a reprice call: the airline, success and authorisation flags, time taken, the
 * nested AirFarePriceRS with its priced itineraries and a list of FareRule objects. The flags and
 * duration here are separate fields from those inside AirFarePriceRS, and nothing here keeps them
 * in step.
 */
package aero.developer.itravel.foo.objects.multicity;

import aero.developer.itravel.foo.objects.farerules.FareRule;

import java.util.List;

public class RepriceResponse {

	/**
	 * May be null until set, so a read of getAirFarePriceRS().getPricedItineraries() needs a null
	 * check at each step.
	 */
	private AirFarePriceRS airFarePriceRS;

	private String airline;

	private boolean authorisedAPI;

	private int processingDurationMillis;

	/**
	 * Stored by reference and may be null; the getter is named getAllFareRules to match.
	 */
	private List<FareRule> allFareRules;

	private boolean success;

	public AirFarePriceRS getAirFarePriceRS() {
		return airFarePriceRS;
	}

	public String getAirline() {
		return airline;
	}

	public List<FareRule> getAllFareRules() {
		return allFareRules;
	}

	public int getProcessingDurationMillis() {
		return processingDurationMillis;
	}

	public boolean isAuthorisedAPI() {
		return authorisedAPI;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setAirFarePriceRS(AirFarePriceRS airFarePriceRS) {
		this.airFarePriceRS = airFarePriceRS;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public void setAllFareRules(List<FareRule> allFareRules) {
		this.allFareRules = allFareRules;
	}

	public void setAuthorisedAPI(boolean authorisedAPI) {
		this.authorisedAPI = authorisedAPI;
	}

	public void setProcessingDurationMillis(int processingDurationMillis) {
		this.processingDurationMillis = processingDurationMillis;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * The nested response and the rules list print last because they are the longest parts.
	 */
	@Override
	public String toString() {
		return "RepriceResponse{" +
				"airline='" + airline + '\'' +
				", authorisedAPI=" + authorisedAPI +
				", processingDurationMillis=" + processingDurationMillis +
				", success=" + success +
				", airFarePriceRS=" + airFarePriceRS +
				", allFareRules=" + allFareRules +
				'}';
	}
}
