/*
 * Records a string of flight numbers together with a flag saying whether check-in is allowed.
 * RangeMap holds one of these for each of its two groups.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;

public class RangeMapItem implements Serializable {
	private static final long serialVersionUID = -8569021061424482403L;
	private String flightNumbers = null;
	private boolean checkinAllowed = false;

	/**
	 * This is the only constructor, so both values must be supplied and there is no default
	 * instance. It overwrites the values from the field initializers.
	 */
	public RangeMapItem(String flightNumbers, boolean isCheckinAllowed) {
		this.flightNumbers = flightNumbers;
		this.checkinAllowed = isCheckinAllowed;
	}

	public String getFlightNumbers() {
		return flightNumbers;
	}

	public boolean isCheckinAllowed() {
		return checkinAllowed;
	}

	public void setCheckinAllowed(boolean isCheckinAllowed) {
		this.checkinAllowed = isCheckinAllowed;
	}

	public void setFlightNumbers(String flightNumbers) {
		this.flightNumbers = flightNumbers;
	}

	@Override
	public String toString() {
		return "RangeMapItem [flightNumbers=" + flightNumbers
				+ ", checkinAllowed=" + checkinAllowed + "]";
	}
}
