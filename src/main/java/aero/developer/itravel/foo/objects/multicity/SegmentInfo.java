/*
 * Links a segment reference to a fare RPH and a list of booking designator codes;
 * AdditionalItineraryData holds a list of these.
 */
package aero.developer.itravel.foo.objects.multicity;

import java.util.List;

public class SegmentInfo {

	private String fareRPH;

	/**
	 * Kept by reference and null until set; empty and null lists are both accepted.
	 */
	private List<String> resBookingDesigCodes;

	private String segmentReference;

	public String getFareRPH() {
		return fareRPH;
	}

	public List<String> getResBookingDesigCodes() {
		return resBookingDesigCodes;
	}

	public String getSegmentReference() {
		return segmentReference;
	}

	public void setFareRPH(String fareRPH) {
		this.fareRPH = fareRPH;
	}

	public void setResBookingDesigCodes(List<String> resBookingDesigCodes) {
		this.resBookingDesigCodes = resBookingDesigCodes;
	}

	public void setSegmentReference(String segmentReference) {
		this.segmentReference = segmentReference;
	}

	@Override
	public String toString() {
		return "SegmentInfo{" +
				"fareRPH='" + fareRPH + '\'' +
				", resBookingDesigCodes=" + resBookingDesigCodes +
				", segmentReference='" + segmentReference + '\'' +
				'}';
	}
}
