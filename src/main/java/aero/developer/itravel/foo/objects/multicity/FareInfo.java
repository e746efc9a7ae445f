/*
 * Mutable description of one fare component: origin and destination codes, filing airline, fare
 * reference, two ref strings, a negotiated-fare flag, extra attributes in
 * FareInfoExtensionAttributes and the flight segments the fare covers. PricedItinerary keeps a
 * list of these. No method links the fields, so each value is exactly what its setter last
 * received.
 */
package aero.developer.itravel.foo.objects.multicity;

import java.util.List;

public class FareInfo {

	private String destinationLocationCode;

	/**
	 * May be null; toString then prints null, otherwise it prints the nested object's own
	 * toString.
	 */
	private FareInfoExtensionAttributes fareInfoExtensionAttributes;

	private String fareReference;

	private String filingAirline;

	/**
	 * Segments are named by reference strings only; nothing here checks them against any segment
	 * list, and the list is kept by reference.
	 */
	private List<String> flightSegmentReferences;

	/**
	 * Primitive, so it reads false until set and can never be null.
	 */
	private boolean negotiatedFare;

	private String originLocationCode;

	/**
	 * Stored and printed as given; nothing in this class reads ref1 or ref2.
	 */
	private String ref1;

	private String ref2;

	public String getDestinationLocationCode() {
		return destinationLocationCode;
	}

	public FareInfoExtensionAttributes getFareInfoExtensionAttributes() {
		return fareInfoExtensionAttributes;
	}

	public String getFareReference() {
		return fareReference;
	}

	public String getFilingAirline() {
		return filingAirline;
	}

	public List<String> getFlightSegmentReferences() {
		return flightSegmentReferences;
	}

	public String getOriginLocationCode() {
		return originLocationCode;
	}

	public String getRef1() {
		return ref1;
	}

	public String getRef2() {
		return ref2;
	}

	public boolean isNegotiatedFare() {
		return negotiatedFare;
	}

	public void setDestinationLocationCode(String destinationLocationCode) {
		this.destinationLocationCode = destinationLocationCode;
	}

	public void setFareInfoExtensionAttributes(FareInfoExtensionAttributes fareInfoExtensionAttributes) {
		this.fareInfoExtensionAttributes = fareInfoExtensionAttributes;
	}

	public void setFareReference(String fareReference) {
		this.fareReference = fareReference;
	}

	public void setFilingAirline(String filingAirline) {
		this.filingAirline = filingAirline;
	}

	public void setFlightSegmentReferences(List<String> flightSegmentReferences) {
		this.flightSegmentReferences = flightSegmentReferences;
	}

	public void setNegotiatedFare(boolean negotiatedFare) {
		this.negotiatedFare = negotiatedFare;
	}

	public void setOriginLocationCode(String originLocationCode) {
		this.originLocationCode = originLocationCode;
	}

	public void setRef1(String ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(String ref2) {
		this.ref2 = ref2;
	}

	/**
	 * Output order differs from declaration order: fare reference, airline, flag and refs come
	 * before the location codes and nested values.
	 */
	@Override
	public String toString() {
		return "FareInfo{" +
				"fareReference='" + fareReference + '\'' +
				", filingAirline='" + filingAirline + '\'' +
				", negotiatedFare=" + negotiatedFare +
				", ref1='" + ref1 + '\'' +
				", ref2='" + ref2 + '\'' +
				", destinationLocationCode='" + destinationLocationCode + '\'' +
				", fareInfoExtensionAttributes=" + fareInfoExtensionAttributes +
				", flightSegmentReferences=" + flightSegmentReferences +
				", originLocationCode='" + originLocationCode + '\'' +
				'}';
	}
}
