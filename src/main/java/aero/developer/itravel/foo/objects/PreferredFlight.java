package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Preferred Flight Bean object.
 *
 */
public class PreferredFlight implements Serializable, Parcelable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 6335275594230097195L;
	
	/**
	 * Origin airport code.
	 */
	private String origin;
	
	/**
	 * Destination airport code.
	 */
	private String destination;
	
	/**
	 * Airport code.
	 */
	private String airport;
	
	/**
	 * Flight airline.
	 */
	private String airline;
	
	/**
	 * Flight departure time.
	 */
	private String departureTime;
	
	/**
	 * Gets origin of flight.
	 * @return String
	 */
	public String getOrigin() {
		return origin;
	}
	
	/**
	 * Sets origin of flight.
	 * @param origin Airport code
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	
	/**
	 * Gets destination of flight.
	 * @return String
	 */
	public String getDestination() {
		return destination;
	}
	
	/**
	 * Sets destination of flight.
	 * @param destination Airport code
	 */
	public void setDestination(String destination) {
		this.destination = destination;
	}
	
	/**
	 * Gets airport of flight.
	 * @return String
	 */
	public String getAirport() {
		return airport;
	}
	
	/**
	 * Sets airport of flight.
	 * @param airport Airport code
	 */
	public void setAirport(String airport) {
		this.airport = airport;
	}
	
	/**
	 * Gets airline of flight.
	 * @return String
	 */
	public String getAirline() {
		return airline;
	}
	
	/**
	 * Sets airline of flight.
	 * @param airline Flight airline
	 */
	public void setAirline(String airline) {
		this.airline = airline;
	}
	
	/**
	 * Gets departure time of flight.
	 * @return String
	 */
	public String getDepartureTime() {
		return departureTime;
	}
	
	/**
	 * Sets departure time of flight.
	 * @param departureTime Flight's scheduled departure
	 */
	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	@Override
	public String toString() {
		return "PreferredFlight [origin=" + origin+ ", destination=" + destination+ 
			", airport=" + airport+ ", airline=" + airline+ ", departureTime=" + departureTime+ "]";
	}
	
	public PreferredFlight() {
		super();
	}
	
	/**
	 * Stores the five values as given with no checks, so any of them may be null.
	 */
	public PreferredFlight(String origin, String destination, String airport, String airline, String departureTime) {
		super();
		this.origin = origin;
		this.destination = destination;
		this.airport = airport;
		this.airline = airline;
		this.departureTime = departureTime;
	}
	
	/**
	 * Reads five strings in the order writeToParcel writes them: origin, destination, airport,
	 * airline, departureTime. All are strings, so reordering only one side would not fail; it
	 * would silently swap values between fields.
	 */
	public PreferredFlight(Parcel in) {
		super();
		this.origin = in.readString();
		this.destination = in.readString();
		this.airport = in.readString();
		this.airline = in.readString();
		this.departureTime = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof PreferredFlight == false)
			return false;

		PreferredFlight preferredFlight = (PreferredFlight) o;

		// Every field is compared null-safely, and null equals null, so two instances with all
		// fields unset are equal.
		if (this.airline != null ? !this.airline.equals(preferredFlight.airline) : preferredFlight.airline != null)
			return false;
		if (this.airport != null ? !this.airport.equals(preferredFlight.airport) : preferredFlight.airport != null)
			return false;
		if (this.departureTime != null ? !this.departureTime.equals(preferredFlight.departureTime) : preferredFlight.departureTime != null)
			return false;
		if (this.destination != null ? !this.destination.equals(preferredFlight.destination) : preferredFlight.destination != null)
			return false;
		return this.origin != null ? this.origin.equals(preferredFlight.origin) : preferredFlight.origin == null;
	}

	@Override
	public int hashCode() {
		// Combines the same five fields as equals, with null counting as 0, so equal objects
		// always give equal hashes. Keep it in step with equals when fields are added.
		int result = origin != null ? origin.hashCode() : 0;
		result = 31 * result + (destination != null ? destination.hashCode() : 0);
		result = 31 * result + (airport != null ? airport.hashCode() : 0);
		result = 31 * result + (airline != null ? airline.hashCode() : 0);
		result = 31 * result + (departureTime != null ? departureTime.hashCode() : 0);
		return result;
	}

	public static final Parcelable.Creator<PreferredFlight> CREATOR = new Parcelable.Creator<PreferredFlight>() {
		public PreferredFlight createFromParcel(Parcel in) {
			return new PreferredFlight(in);
		}

		public PreferredFlight[] newArray(int size) {
			return new PreferredFlight[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must mirror the read order in the Parcel constructor field for field.
		dest.writeString(this.origin);
		dest.writeString(this.destination);
		dest.writeString(this.airport);
		dest.writeString(this.airline);
		dest.writeString(this.departureTime);
	}
}
