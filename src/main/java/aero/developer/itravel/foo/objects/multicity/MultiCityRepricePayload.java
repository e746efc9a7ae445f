/*
 * Mutable request body for repricing: an airline vendor ID, the flight options as OutboundOption
 * objects and passenger type counts as MultiCityPassenger entries. Both lists are kept by
 * reference, not copied, so the caller must not change them while the payload is in use.
 */
package aero.developer.itravel.foo.objects.multicity;

import aero.developer.itravel.foo.objects.OutboundOption;

import java.util.List;

public class MultiCityRepricePayload {

	private String airlineVendorID;

	/**
	 * Same element type that PricedItinerary returns, so options from a priced result fit here
	 * with no conversion.
	 */
	private List<OutboundOption> originDestinationOptions;

	private List<MultiCityPassenger> passengerTypeQuantityList;

	public String getAirlineVendorID() {
		return airlineVendorID;
	}

	public List<OutboundOption> getOriginDestinationOptions() {
		return originDestinationOptions;
	}

	public List<MultiCityPassenger> getPassengerTypeQuantityList() {
		return passengerTypeQuantityList;
	}

	public void setAirlineVendorID(String airlineVendorID) {
		this.airlineVendorID = airlineVendorID;
	}

	public void setOriginDestinationOptions(List<OutboundOption> originDestinationOptions) {
		this.originDestinationOptions = originDestinationOptions;
	}

	public void setPassengerTypeQuantityList(List<MultiCityPassenger> passengerTypeQuantityList) {
		this.passengerTypeQuantityList = passengerTypeQuantityList;
	}

	/**
	 * Passenger counts print before the options, not in declaration order.
	 */
	@Override
	public String toString() {
		return "MultiCityRepricePayload{" +
				"airlineVendorID='" + airlineVendorID + '\'' +
				", passengerTypeQuantityList=" + passengerTypeQuantityList +
				", originDestinationOptions=" + originDestinationOptions +
				'}';
	}
}
