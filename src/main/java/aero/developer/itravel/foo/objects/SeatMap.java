/*
 * Carries one flight's details as plain strings: departure time, flight number, both airports,
 * equipment code and operating airline. It also holds a list of Cabin objects. It can travel by
 * Java serialization or through an Android Parcel. On the Parcel path, writeToParcel and the
 * Parcel constructor must handle the same fields in the same order. A flag byte before the cabin
 * list lets a null list survive the round trip.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeatMap implements Serializable, Parcelable {
	private static final long serialVersionUID = 4608908660085363631L;

	private String departureDateTime = null;
	private String flightNumber = null;
	private String departureAirport = null;
	private String arrivalAirport = null;
	private String equipmentCode = null;
	private String operatingAirline = null;
	/**
	 * Starts as an empty list rather than null, so a default-built object returns an empty list
	 * from getCabins. setCabins and the Parcel constructor can still make it null.
	 */
	private List<Cabin> cabins = new ArrayList<Cabin>();

	public SeatMap() {
		super();
	}

	public String getArrivalAirport() {
		return arrivalAirport;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's adds or removes change this
	 * object.
	 */
	public List<Cabin> getCabins() {
		return cabins;
	}

	public String getDepartureAirport() {
		return departureAirport;
	}

	public String getDepartureDateTime() {
		return departureDateTime;
	}

	public String getEquipmentCode() {
		return equipmentCode;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public String getOperatingAirline() {
		return operatingAirline;
	}

	public void setArrivalAirport(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}

	public void setCabins(List<Cabin> cabins) {
		this.cabins = cabins;
	}

	public void setDepartureAirport(String departureAirport) {
		this.departureAirport = departureAirport;
	}

	public void setDepartureDateTime(String departureDateTime) {
		this.departureDateTime = departureDateTime;
	}

	public void setEquipmentCode(String equipmentCode) {
		this.equipmentCode = equipmentCode;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public void setOperatingAirline(String operatingAirline) {
		this.operatingAirline = operatingAirline;
	}

	@Override
	public String toString() {
		return "SeatMap [departureDateTime=" + departureDateTime
				+ ", flightNumber=" + flightNumber + ", departureAirport="
				+ departureAirport + ", arrivalAirport=" + arrivalAirport
				+ ", equipmentCode=" + equipmentCode + ", operatingAirline="
				+ operatingAirline + ", cabins=" + cabins + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// These writes define the wire format. The Parcel constructor reads the six strings back
		// in exactly this order, so reordering one side alone shifts every later field.
		dest.writeString(departureDateTime);
		dest.writeString(flightNumber);
		dest.writeString(departureAirport);
		dest.writeString(arrivalAirport);
		dest.writeString(equipmentCode);
		dest.writeString(operatingAirline);
		// The flag byte tells the reader what follows: 0x00 means the list is null and nothing
		// else is written, and 0x01 means writeList's data comes next.
		if (cabins == null) {
			dest.writeByte((byte) 0x00);
		} else {
			dest.writeByte((byte) 0x01);
			dest.writeList(cabins);
		}
	}

	/**
	 * Android finds this public static field by name to rebuild SeatMap objects from a Parcel.
	 * newArray creates arrays of them.
	 */
	public static final Parcelable.Creator<SeatMap> CREATOR = new Parcelable.Creator<SeatMap>() {
		@Override
		public SeatMap createFromParcel(Parcel source) {
			return new SeatMap(source);
		}

		@Override
		public SeatMap[] newArray(int size) {
			return new SeatMap[size];
		}
	};

	public SeatMap(String departureDateTime, String flightNumber,
			String departureAirport, String arrivalAirport,
			String equipmentCode, String operatingAirline, List<Cabin> cabins) {
		super();
		this.departureDateTime = departureDateTime;
		this.flightNumber = flightNumber;
		this.departureAirport = departureAirport;
		this.arrivalAirport = arrivalAirport;
		this.equipmentCode = equipmentCode;
		this.operatingAirline = operatingAirline;
		this.cabins = cabins;
	}

	/**
	 * Reads fields in the order writeToParcel wrote them. Only a flag of exactly 0x01 yields a
	 * list, and any other byte leaves cabins null. A null cabins therefore comes back null, and an
	 * empty list comes back as a new empty list.
	 */
	public SeatMap(Parcel in) {
		super();
		departureDateTime = in.readString();
		flightNumber = in.readString();
		departureAirport = in.readString();
		arrivalAirport = in.readString();
		equipmentCode = in.readString();
		operatingAirline = in.readString();
		if (in.readByte() == 0x01) {
			cabins = new ArrayList();
			// Passing Cabin's class loader lets readList rebuild the Cabin elements that writeList
			// wrote.
			in.readList(cabins, Cabin.class.getClassLoader());
		} else {
			cabins = null;
		}
	}
}
