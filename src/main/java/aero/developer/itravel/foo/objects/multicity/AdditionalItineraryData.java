/*
 * Mutable holder for extra itinerary data: a raw XML string, a list of free-text strings, a
 * control character string, per-segment details as SegmentInfo objects and an ordering number.
 * Every field starts as null or zero and changes only through its setter, and no setter checks its
 * input.
 */
package aero.developer.itravel.foo.objects.multicity;

import java.util.List;

public class AdditionalItineraryData {

	private String additionalItineraryDataXML;

	private List<String> freeObreLia;

	private String functionalControlCharacter;

	/**
	 * Each SegmentInfo ties a segment reference to a fare RPH and booking codes; the setter keeps
	 * the caller's list by reference, so later changes to that list show here.
	 */
	private List<SegmentInfo> segmentInfos;

	/**
	 * Primitive int that defaults to 0, so an unset number and a real 0 look the same.
	 */
	private int sequenceNumber;

	public String getAdditionalItineraryDataXML() {
		return additionalItineraryDataXML;
	}

	public List<String> getFreeObreLia() {
		return freeObreLia;
	}

	public String getFunctionalControlCharacter() {
		return functionalControlCharacter;
	}

	public List<SegmentInfo> getSegmentInfos() {
		return segmentInfos;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public void setAdditionalItineraryDataXML(String additionalItineraryDataXML) {
		this.additionalItineraryDataXML = additionalItineraryDataXML;
	}

	public void setFreeObreLia(List<String> freeObreLia) {
		this.freeObreLia = freeObreLia;
	}

	public void setFunctionalControlCharacter(String functionalControlCharacter) {
		this.functionalControlCharacter = functionalControlCharacter;
	}

	public void setSegmentInfos(List<SegmentInfo> segmentInfos) {
		this.segmentInfos = segmentInfos;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	/**
	 * String fields are printed in quotes, so a null one shows as 'null'; lists use their own
	 * toString.
	 */
	@Override
	public String toString() {
		return "AdditionalItineraryData{" +
				"additionalItineraryDataXML='" + additionalItineraryDataXML + '\'' +
				", freeObreLia=" + freeObreLia +
				", functionalControlCharacter='" + functionalControlCharacter + '\'' +
				", segmentInfos=" + segmentInfos +
				", sequenceNumber=" + sequenceNumber +
				'}';
	}
}
