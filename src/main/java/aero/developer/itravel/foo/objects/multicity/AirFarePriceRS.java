/*
 * Mutable result of a fare pricing call: success and API authorisation flags, the time taken in
 * milliseconds, the priced itineraries and a list of Error objects. RepriceResponse holds one of
 * these as a nested part.
 */
package aero.developer.itravel.foo.objects.multicity;

import aero.developer.itravel.foo.objects.Error;

import java.util.List;

public class AirFarePriceRS {

	/**
	 * The field starts with a capital E, while its accessors are getErrors and setErrors, so the
	 * field name and the accessor name differ in case.
	 */
	private List<Error> Errors;

	private boolean authorisedAPI;

	private List<PricedItinerary> pricedItineraries;

	/**
	 * Defaults to 0 until set; int holds up to about 24 days of milliseconds.
	 */
	private int processingDurationMillis;

	private boolean success;

	public List<Error> getErrors() {
		return this.Errors;
	}

	public List<PricedItinerary> getPricedItineraries() {
		return pricedItineraries;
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

	public void setAuthorisedAPI(boolean authorisedAPI) {
		this.authorisedAPI = authorisedAPI;
	}

	public void setErrors(List<Error> errors) {
		this.Errors = errors;
	}

	public void setPricedItineraries(List<PricedItinerary> pricedItineraries) {
		this.pricedItineraries = pricedItineraries;
	}

	public void setProcessingDurationMillis(int processingDurationMillis) {
		this.processingDurationMillis = processingDurationMillis;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * Scalar flags and timing print first; itineraries and Errors print last because they can be
	 * long.
	 */
	@Override
	public String toString() {
		return "AirFarePriceRS{" +
				"authorisedAPI=" + authorisedAPI +
				", processingDurationMillis=" + processingDurationMillis +
				", success=" + success +
				", pricedItineraries=" + pricedItineraries +
				", Errors=" + Errors +
				'}';
	}
}
