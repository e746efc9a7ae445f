/*
 * Mutable holder for the booking a payment is being made against: pnr, route, date, flight type,
 * passenger surname and whether the booking is being modified; it has no logic beyond getters,
 * setters and a toString that lists all six fields.
 */
package aero.developer.itravel.foo.objects;

public class CurrentPaymentDetails {

	public CurrentPaymentDetails() {
	}

	private String pnr;
	private String route;
	
	
	
	/**
	 * False until setModifyBooking is called, since the field has no initializer.
	 */
	public boolean isModifyBooking() {
        return isModifyBooking;
    }

    public void setModifyBooking(boolean modifyBooking) {
        isModifyBooking = modifyBooking;
    }

    private boolean isModifyBooking;
	
	
	private String date;
	private int typeOfFlight;
	/**
	 * The only string field that starts non-null, so its getter returns null only after null is
	 * set explicitly.
	 */
	private String passengerLastName = "";
	
	
	public String getDate() {
		return date;
	}

	public String getPassengerLastName() {
		return passengerLastName;
	}

	public String getPnr() {
		return pnr;
	}

	public String getRoute() {
		return route;
	}

	public int getTypeOfFlight() {
		return typeOfFlight;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPassengerLastName(String passengerLastName) {
		this.passengerLastName = passengerLastName;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	public void setTypeOfFlight(int typeOfFlight) {
		this.typeOfFlight = typeOfFlight;
	}

	@Override
	public String toString() {
		return "CurrentPaymentDetails{" +
				"pnr='" + pnr + '\'' +
				", route='" + route + '\'' +
				", date='" + date + '\'' +
				", typeOfFlight='" + typeOfFlight + '\'' +
				", passengerLastName='" + passengerLastName + '\'' +
				", isModifyBooking=" + isModifyBooking +
				'}';
	}
}
