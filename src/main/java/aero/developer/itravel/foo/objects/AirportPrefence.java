/*
 * Records a single preferred airport by its code and carries it by Parcel or Java serialization.
 * Equality and hashing depend on the code alone, with null codes equal to each other and hashing
 * to 0. So two preferences with the same code count as one in a hash-based set.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public class AirportPrefence implements Serializable, Parcelable {

	private static final long serialVersionUID = 8261472928523897353L;

	private String airportCode = null;

	/**
	 * The only declared constructor, so an instance is built from a Parcel, and its code can be
	 * changed later through setAirportCode.
	 */
	public AirportPrefence(Parcel in) {
		airportCode = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/* (non-Javadoc)
         * @see java.lang.Object#hashCode()
         */
	@Override
	public int hashCode() {
		return airportCode != null ? airportCode.hashCode() : 0;
	}

	/**
	 * @return the airportCode
	 */
	public String getAirportCode() {
		return airportCode;
	}

	/**
	 * @param airportCode
	 *            the airportCode to set
	 */
	public void setAirportCode(String airportCode) {
		this.airportCode = airportCode;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof AirportPrefence))
			return false;
		AirportPrefence that = (AirportPrefence) o;
		return Objects.equals(airportCode, that.airportCode);
	}

	/* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
	@Override
	public String toString() {
		return "AirportPrefence [airportCode=" + airportCode + "]";
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The single string written here is the one the Parcel constructor reads back.
		dest.writeString(airportCode);
	}

	public static final Creator<AirportPrefence> CREATOR = new Creator<AirportPrefence>() {
		public AirportPrefence createFromParcel(Parcel in) {
			return new AirportPrefence(in);
		}

		public AirportPrefence[] newArray(int size) {
			return new AirportPrefence[size];
		}
	};

}
