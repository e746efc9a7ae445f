/*
 * Holds the details for requesting one priced seat: the flight and route, the passenger's given
 * name and surname, the seat, and its price as a double with a separate currency string. It
 * supports Java serialization only, not Parcel. It has no equals or hashCode, so two requests
 * compare by identity.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;

public class PricedSeatRequest implements Serializable {

	/**
	 * Keeping this value fixed lets serialized requests still load after compatible field changes;
	 * changing it makes older serialized data fail to load.
	 */
	private static final long serialVersionUID = 7327262867711841164L;

	private String flightNumber;
	private String depAirport;
	private String arrAirport;
	private String givenName;
	private String surname;
	private String seatNumber;
	private String currency;
	/**
	 * This is a primitive double, so it reads 0.0 until set and cannot mark a missing price.
	 */
	private double amount;

	public PricedSeatRequest() {
		super();
	}
	
	public double getAmount() {
		return amount;
	}
	
	public String getArrAirport() {
		return arrAirport;
	}
	
	public String getCurrency() {
		return currency;
	}
	
	public String getDepAirport() {
		return depAirport;
	}
	
	public String getFlightNumber() {
		return flightNumber;
	}
	
	public String getGivenName() {
		return givenName;
	}
	
	public String getSeatNumber() {
		return seatNumber;
	}
	
	public String getSurname() {
		return surname;
	}
	
	public void setAmount(double amount) {
		this.amount = amount;
	}
	
	public void setArrAirport(String arrAirport) {
		this.arrAirport = arrAirport;
	}
	
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	
	public void setDepAirport(String depAirport) {
		this.depAirport = depAirport;
	}
	
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	
	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}
	
	public void setSeatNumber(String seatNumber) {
		this.seatNumber = seatNumber;
	}
	
	public void setSurname(String surname) {
		this.surname = surname;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("PricedSeatRequest{");
		sb.append("flightNumber='").append(flightNumber).append('\'');
		sb.append(", depAirport='").append(depAirport).append('\'');
		sb.append(", arrAirport='").append(arrAirport).append('\'');
		sb.append(", givenName='").append(givenName).append('\'');
		sb.append(", surname='").append(surname).append('\'');
		sb.append(", seatNumber='").append(seatNumber).append('\'');
		sb.append(", currency='").append(currency).append('\'');
		// amount is appended without quotes, unlike the string fields.
		sb.append(", amount=").append(amount);
		sb.append('}');
		return sb.toString();
	}
}
