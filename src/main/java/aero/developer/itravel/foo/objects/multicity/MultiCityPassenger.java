/*
 * Pairs a passenger type code with the number of passengers of that type; MultiCityRepricePayload
 * holds a list of these.
 */
package aero.developer.itravel.foo.objects.multicity;

public class MultiCityPassenger {

	private String passengerTypeCode;

	/**
	 * Starts at 0; nothing here stops a zero or negative count.
	 */
	private int passengerQuantity;

	public int getPassengerQuantity() {
		return passengerQuantity;
	}

	public String getPassengerTypeCode() {
		return passengerTypeCode;
	}

	public void setPassengerQuantity(int passengerQuantity) {
		this.passengerQuantity = passengerQuantity;
	}

	public void setPassengerTypeCode(String passengerTypeCode) {
		this.passengerTypeCode = passengerTypeCode;
	}

	@Override
	public String toString() {
		return "MultiCityPassenger{" +
				"passengerTypeCode='" + passengerTypeCode + '\'' +
				", passengerQuantity=" + passengerQuantity +
				'}';
	}
}
