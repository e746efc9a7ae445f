/*
 * Groups the deal details offered at one airport under an id, a unique id, a name and a departure
 * flag, and carries them between components by Parcel or Java serialization. Equality and hashing
 * cover all six fields, so two deals match only when their deal lists are equal element by element
 * in the same order. The Parcel constructor fills the list created by the field initializer, so
 * that list must exist before reading.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class AirportDeal.
 */
public class AirportDeal implements Serializable, Parcelable {

	private static final long serialVersionUID = 8228621399482355107L;

	private String id = null;

	private String airportCode = null;

	private String dealName = null ;
	
	private boolean departure = false ;

	private String uniqueId = null;

	/**
	 * Initialized to an empty list so the Parcel constructor has a list for readTypedList to fill;
	 * the six-argument constructor and setListDeals replace it with the given reference.
	 */
	private List<DealDetails> listDeals = new ArrayList<DealDetails>();

	/**
	 * @return the airportCode
	 */
	public String getAirportCode() {
		return airportCode;
	}

	/**
	 * @return the dealName
	 */
	public String getDealName() {
		return dealName;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the listDeals
	 */
	public List<DealDetails> getListDeals() {
		return listDeals;
	}

	/**
	 * @return the uniqueId
	 */
	public String getUniqueId() {
		return uniqueId;
	}

	/**
	 * @return the departure
	 */
	public boolean isDeparture() {
		return departure;
	}

	/**
	 * @param airportCode
	 *            the airportCode to set
	 */
	public void setAirportCode(String airportCode) {
		this.airportCode = airportCode;
	}

	/**
	 * @param dealName
	 *            the dealName to set
	 */
	public void setDealName(String dealName) {
		this.dealName = dealName;
	}

	/**
	 * @param departure
	 *            the departure to set
	 */
	public void setDeparture(boolean departure) {
		this.departure = departure;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param listDeals
	 *            the listDeals to set
	 */
	public void setListDeals(List<DealDetails> listDeals) {
		this.listDeals = listDeals;
	}

	/**
	 * @param uniqueId
	 *            the uniqueId to set
	 */
	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof AirportDeal))
			return false;

		AirportDeal that = (AirportDeal) o;

		if (departure != that.departure)
			return false;
		// Null-safe comparison: two null codes are equal, while a null and a non-null code are
		// not; the same pattern applies to each string field and to the list.
		if (airportCode != null ? !airportCode.equals(that.airportCode)
				: that.airportCode != null)
			return false;
		if (dealName != null ? !dealName.equals(that.dealName)
				: that.dealName != null)
			return false;
		if (id != null ? !id.equals(that.id) : that.id != null)
			return false;
		// List equality relies on DealDetails.equals for each element and on element order.
		if (listDeals != null ? !listDeals.equals(that.listDeals)
				: that.listDeals != null)
			return false;
		if (uniqueId != null ? !uniqueId.equals(that.uniqueId)
				: that.uniqueId != null)
			return false;

		return true;
	}

	/**
	 * Combines the same fields as equals using the multiplier 31, counting null as 0 and departure
	 * as 1 or 0, so equal deals hash alike.
	 */
	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (airportCode != null ? airportCode.hashCode() : 0);
		result = 31 * result + (dealName != null ? dealName.hashCode() : 0);
		result = 31 * result + (departure ? 1 : 0);
		result = 31 * result + (uniqueId != null ? uniqueId.hashCode() : 0);
		result = 31 * result + (listDeals != null ? listDeals.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "AirportDeal [id=" + id + ", airportCode=" + airportCode
				+ ", dealName=" + dealName + ", departure=" + departure
				+ ", uniqueId=" + uniqueId + ", listDeals=" + listDeals + "]";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.airportCode);
		dest.writeString(this.dealName);
		dest.writeByte(this.departure ? (byte) 1 : (byte) 0);
		dest.writeString(this.uniqueId);
		// Written last and read last; the list is written as typed Parcelables, so each element is
		// restored through DealDetails.CREATOR.
		dest.writeTypedList(this.listDeals);
	}

	/**
	 * Stores the given list reference as is, without copying.
	 */
	public AirportDeal(String id, String airportCode, String dealName, boolean departure, String uniqueId, List<DealDetails> listDeals) {
		this.id = id;
		this.airportCode = airportCode;
		this.dealName = dealName;
		this.departure = departure;
		this.uniqueId = uniqueId;
		this.listDeals = listDeals;
	}

	public AirportDeal() {
	}

	/**
	 * Private, so parcels are rebuilt only through CREATOR; reads in the same order as
	 * writeToParcel.
	 */
	private AirportDeal(Parcel in) {
		this.id = in.readString();
		this.airportCode = in.readString();
		this.dealName = in.readString();
		this.departure = in.readByte() != 0;
		this.uniqueId = in.readString();
		// Depends on the field initializer having created listDeals before this body runs.
		in.readTypedList(this.listDeals, DealDetails.CREATOR);
	}

	public static final Creator<AirportDeal> CREATOR = new Creator<AirportDeal>() {
		@Override
		public AirportDeal createFromParcel(Parcel source) {
			return new AirportDeal(source);
		}

		@Override
		public AirportDeal[] newArray(int size) {
			return new AirportDeal[size];
		}
	};
}
