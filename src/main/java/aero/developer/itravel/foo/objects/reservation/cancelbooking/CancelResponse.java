/*
 * Holds the outcome of cancelling a booking: airline, booking reference, a success flag, and lists
 * of errors and warnings, filled through setters and read back through getters or toString.
 */
package aero.developer.itravel.foo.objects.reservation.cancelbooking;

import aero.developer.itravel.foo.objects.Warning;

import java.util.List;

public class CancelResponse {
	private String airline;
	private String bookingRef;
	private boolean success;
	/**
	 * Public as well as behind setErrors/getErrors, so callers may also assign the list directly;
	 * it is stored without copying and stays null until set.
	 */
	public List<aero.developer.itravel.foo.objects.Error> Errors;
	public List<Warning> Warnings;
	
	public String getAirline() {
		return airline;
	}

	public String getBookingRef() {
		return bookingRef;
	}

	public List<aero.developer.itravel.foo.objects.Error> getErrors() {
		return Errors;
	}

	public List<Warning> getWarnings() {
		return Warnings;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public void setBookingRef(String bookingRef) {
		this.bookingRef = bookingRef;
	}

	public void setErrors(List<aero.developer.itravel.foo.objects.Error> errors) {
		Errors = errors;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	public void setWarnings(List<Warning> warnings) {
		Warnings = warnings;
	}
	
	@Override
    public String toString() {
        // Puts bookRef first rather than following declaration order, and a null list prints as
        // null.
        return "CancelResponse{" +
                "bookingRef='" + bookingRef + '\'' +
                ", success=" + success +
                ", airline='" + airline + '\'' +
                ", Errors=" + Errors +
                ", Warnings=" + Warnings +
                '}';
    }
}
