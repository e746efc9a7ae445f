/*
 * One priced itinerary inside an AirFarePriceRS: the flight options as OutboundOption objects,
 * fare components as FareInfo objects, a price for one passenger type in PtcFareBreakdown, extra
 * data in AdditionalItineraryData and a sequence number. Each part is set and read on its own; no
 * method here checks that they describe the same flights.
 */
package aero.developer.itravel.foo.objects.multicity;

import aero.developer.itravel.foo.objects.OutboundOption;

import java.util.List;

public class PricedItinerary {

	private AdditionalItineraryData additionalItineraryData;

	private List<FareInfo> fareInfos;

	private List<OutboundOption> originDestinationOptions;

	/**
	 * A single breakdown, not a list, so one itinerary carries the price for one passenger type.
	 */
	private PtcFareBreakdown ptcFareBreakdown;

	/**
	 * Defaults to 0 until set; AdditionalItineraryData has its own sequenceNumber, and nothing
	 * here keeps the two equal.
	 */
	private int sequenceNumber;

	public AdditionalItineraryData getAdditionalItineraryData() {
		return additionalItineraryData;
	}

	public List<FareInfo> getFareInfos() {
		return fareInfos;
	}

	public List<OutboundOption> getOriginDestinationOptions() {
		return originDestinationOptions;
	}

	public PtcFareBreakdown getPtcFareBreakdown() {
		return ptcFareBreakdown;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setAdditionalItineraryData(AdditionalItineraryData additionalItineraryData) {
		this.additionalItineraryData = additionalItineraryData;
	}

	public void setFareInfos(List<FareInfo> fareInfos) {
		this.fareInfos = fareInfos;
	}

	public void setOriginDestinationOptions(List<OutboundOption> originDestinationOptions) {
		this.originDestinationOptions = originDestinationOptions;
	}

	public void setPtcFareBreakdown(PtcFareBreakdown ptcFareBreakdown) {
		this.ptcFareBreakdown = ptcFareBreakdown;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	@Override
	public String toString() {
		return "PricedItinerary{" +
				"additionalItineraryData=" + additionalItineraryData +
				", fareInfos=" + fareInfos +
				", originDestinationOptions=" + originDestinationOptions +
				", ptcFareBreakdown=" + ptcFareBreakdown +
				", sequenceNumber=" + sequenceNumber +
				'}';
	}
}
