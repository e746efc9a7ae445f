/*
 * Holds one flight option (its flights, stopovers, fare details, seat counts and flags) and moves
 * it between Android components by Java serialization or as a Parcelable. writeToParcel and the
 * Parcel constructor form a pair. The constructor reads each value back in exactly the order
 * writeToParcel writes it, and a one-byte marker before each list tells whether that list was
 * null. CREATOR hands Parcel data to that constructor. Callers use the public fields directly as
 * well as the accessors, and the accessors add no checks.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OptionObject implements Serializable, Parcelable {

	/**
	 * Fixed so serialized instances stay readable across builds of this class. Changing it makes
	 * existing serialized data fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6561310197277089481L;
	
	public String magicString = null;
	public List<Flight> flights = new ArrayList<Flight>();
	public int lowestSeatCount = 0;
	/**
	 * Starts at -1 unless a constructor, setter or parcel supplies a value.
	 */
	public int optionId = -1;
	public List<StopOver> stopOvers = new ArrayList<StopOver>();
	public FareDetails fareDetails;
	public List<Integer> seatsAvailable = new ArrayList<Integer>();
	public boolean corporateAccount = false;
	public boolean flightCanBeHeld = false;
	public int durationMinutes = 0;
	public boolean directFlight = false;
	/**
	 * Has no setter. Only the Parcel constructor assigns it, so outside parceling it stays false.
	 */
	private boolean mandatory3d = false;
	public List<ReturnOption> returnOptions = new ArrayList<ReturnOption>(); 
	public int originalIndex = -1;
	/**
	 * Has no accessor. Only the Parcel constructor assigns it, so otherwise it stays -1, yet it is
	 * still written to parcels and shown by toString.
	 */
	private double returnLowestTotalFare = -1;
	public boolean returnOption = false;
	public boolean eligibleForeTicketing = false;
	public int stopQuantity;
	private boolean isSelectedForMultiCity = false;
	private boolean isSelectedForModifyBooking = false;
	

	
	/**
	 * Stores each argument as given, including list references, so later changes to those lists by
	 * the caller show up here. A null list stays null and replaces the field's empty default.
	 * mandatory3d, originalIndex, returnLowestTotalFare, returnOption and both selection flags
	 * keep their field defaults.
	 */
	public OptionObject(String magicString, List<Flight> flights, int lowestSeatCount, 
			int optionId, List<StopOver> stopOvers, FareDetails fareDetails, 
			List<Integer> seatsAvailable, boolean corporateAccount, boolean flightCanBeHeld,
			int durationMinutes, boolean directFlight, List<ReturnOption> returnOption, 
			boolean eligibleForeTicketing, int stopQuantity) {
		
		super();
		this.magicString = magicString;
		this.flights = flights;
		this.lowestSeatCount = lowestSeatCount;
		this.optionId = optionId;
		this.stopOvers = stopOvers;
		this.fareDetails = fareDetails;
		this.seatsAvailable = seatsAvailable;
		this.corporateAccount = corporateAccount;
		this.flightCanBeHeld = flightCanBeHeld;
		this.durationMinutes = durationMinutes;
		this.directFlight = directFlight;
		// The parameter named returnOption is the list, so it fills returnOptions and not the
		// boolean returnOption field.
		this.returnOptions = returnOption;
		this.eligibleForeTicketing = eligibleForeTicketing;
		this.stopQuantity = stopQuantity;
	}
	
	public int getDurationMinutes() {
		return durationMinutes;
	}
	public FareDetails getFareDetails() {
		return fareDetails;
	}
	public List<Flight> getFlights() {
		return flights;
	}
	public String getMagicString() {
		return magicString;
	}
	public List<ReturnOption> getReturnOptions() {
		return returnOptions;
	}
	public List<StopOver> getStopOvers() {
		return stopOvers;
	}
	public int getStopQuantity() {
		return stopQuantity;
	}
	public boolean isDirectFlight() {
		return directFlight;
	}
	public boolean isEligibleForeTicketing() {
		return eligibleForeTicketing;
	}
	public boolean isMandatory3d() {
		return mandatory3d;
	}
	public boolean isReturnOption() {
		return returnOption;
	}
	public boolean isSelectedForModifyBooking() {
		return isSelectedForModifyBooking;
	}
	public boolean isSelectedForMultiCity() {
		return isSelectedForMultiCity;
	}
	public void setCorporateAccount(boolean corporateAccount) {
		this.corporateAccount = corporateAccount;
	}
	public void setDirectFlight(boolean directFlight) {
		this.directFlight = directFlight;
	}
	public void setDurationMinutes(int durationMinutes) {
		this.durationMinutes = durationMinutes;
	}
	public void setEligibleForeTicketing(boolean eligibleForeTicketing) {
		this.eligibleForeTicketing = eligibleForeTicketing;
	}
	public void setFareDetails(FareDetails fareDetails) {
		this.fareDetails = fareDetails;
	}
	public void setFlightCanBeHeld(boolean flightCanBeHeld) {
		this.flightCanBeHeld = flightCanBeHeld;
	}
	public void setFlights(List<Flight> flights) {
		this.flights = flights;
	}
	public void setLowestSeatCount(int lowestSeatCount) {
		this.lowestSeatCount = lowestSeatCount;
	}
	public void setMagicString(String magicString) {
		this.magicString = magicString;
	}
	public void setOptionId(int optionId) {
		this.optionId = optionId;
	}
	public void setOriginalIndex(int originalIndex) {
		this.originalIndex = originalIndex;
	}
	public void setReturnOption(boolean returnOption) {
		this.returnOption = returnOption;
	}
	public void setReturnOptions(List<ReturnOption> returnOptions) {
		this.returnOptions = returnOptions;
	}
	public void setSeatsAvailable(List<Integer> seatsAvailable) {
		this.seatsAvailable = seatsAvailable;
	}
	public void setSelectedForModifyBooking(boolean isSelectedForModifyBooking) {
		this.isSelectedForModifyBooking = isSelectedForModifyBooking;
	}
	public void setSelectedForMultiCity(boolean isSelectedForMultiCity) {
		this.isSelectedForMultiCity = isSelectedForMultiCity;
	}
	public void setStopOvers(List<StopOver> stopOvers) {
		this.stopOvers = stopOvers;
	}
	public void setStopQuantity(int stopQuantity) {
		this.stopQuantity = stopQuantity;
	}
	
	@Override
	public String toString() {
		return "OptionObject{" + "magicString='" + magicString + '\'' + ", flights=" + flights
				+ ", lowestSeatCount=" + lowestSeatCount + ", optionId=" + optionId + ", stopOvers=" + stopOvers + ", fareDetails="
				+ fareDetails + ", seatsAvailable=" + seatsAvailable + ", corporateAccount=" + corporateAccount + ", flightCanBeHeld="
				+ flightCanBeHeld + ", durationMinutes=" + durationMinutes + ", directFlight=" + directFlight + ", mandatory3d="
				+ mandatory3d + ", returnOptions=" + returnOptions + ", originalIndex=" + originalIndex + ", returnLowestTotalFare="
				+ returnLowestTotalFare + ", returnOption=" + returnOption + ", eligibleForeTicketing=" + eligibleForeTicketing
				+ ", stopQuantity=" + stopQuantity + '}';
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * flags is ignored. Any change to this write order must be mirrored in OptionObject(Parcel).
	 * Parcel data carries no field names, so one mismatch shifts every later read.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.magicString);
		// A 0 byte records a null list and a 1 byte records a list that follows, so null and empty
		// lists come back as null and empty. writeList needs every element to be a type
		// Parcel.writeValue accepts.
		if (this.flights == null) {
			parcel.writeByte((byte) (0x00));
		} else {
			parcel.writeByte((byte) (0x01));
			parcel.writeList(this.flights);
		}
		parcel.writeInt(this.lowestSeatCount);
		parcel.writeInt(this.optionId);
		if (this.stopOvers == null) {
			parcel.writeByte((byte) (0x00));
		} else {
			parcel.writeByte((byte) (0x01));
			parcel.writeList(this.stopOvers);
		}
		// writeValue also records the value's type, so a null fareDetails is written and read back
		// as null. A FareDetails that writeValue cannot handle makes it throw RuntimeException.
		parcel.writeValue(this.fareDetails);
		if (this.seatsAvailable == null) {
			parcel.writeByte((byte) (0x00));
		} else {
			parcel.writeByte((byte) (0x01));
			parcel.writeList(this.seatsAvailable);
		}
		// Booleans go out as single bytes, 1 for true and 0 for false.
		parcel.writeByte((byte) (this.corporateAccount ? 0x01 : 0x00));
		parcel.writeByte((byte) (this.flightCanBeHeld ? 0x01 : 0x00));
		parcel.writeInt(this.durationMinutes);
		parcel.writeByte((byte) (this.directFlight ? 0x01 : 0x00));
		parcel.writeByte((byte) (this.mandatory3d ? 0x01 : 0x00));
		if (this.returnOptions == null) {
			parcel.writeByte((byte) (0x00));
		} else {
			parcel.writeByte((byte) (0x01));
			parcel.writeList(this.returnOptions);
		}
		parcel.writeInt(this.originalIndex);
		parcel.writeDouble(this.returnLowestTotalFare);
		parcel.writeByte((byte) (this.returnOption ? 0x01 : 0x00));
		parcel.writeByte((byte) (this.eligibleForeTicketing ? 0x01 : 0x00));
		parcel.writeByte((byte) (this.isSelectedForMultiCity ? 0x01 : 0x00));
		parcel.writeByte((byte) (this.isSelectedForModifyBooking ? 0x01 : 0x00));
		parcel.writeInt(this.stopQuantity);
	}
	
	/**
	 * Leaves every field at its declared default, for example empty lists, optionId -1 and a null
	 * fareDetails.
	 */
	public OptionObject() {
	
	}
	
	/**
	 * Must read in the same order writeToParcel wrote. OutboundOption calls this constructor too,
	 * so both classes share one layout.
	 */
	public OptionObject(Parcel parcel) {
		
		this.magicString = parcel.readString();
		// Any marker other than 1 yields a null list. Each list element's class loader lets
		// readList rebuild its elements.
		if (parcel.readByte() == 0x01) {
			this.flights = new ArrayList<Flight>();
			parcel.readList(this.flights, Flight.class.getClassLoader());
		} else {
			this.flights = null;
		}
		this.lowestSeatCount = parcel.readInt();
		this.optionId = parcel.readInt();
		if (parcel.readByte() == 0x01) {
			this.stopOvers = new ArrayList<StopOver>();
			parcel.readList(this.stopOvers, StopOver.class.getClassLoader());
		} else {
			this.stopOvers = null;
		}
		// The cast throws ClassCastException if the parcel holds a different type at this
		// position.
		this.fareDetails = (FareDetails) parcel.readValue(FareDetails.class.getClassLoader());
		if (parcel.readByte() == 0x01) {
			this.seatsAvailable = new ArrayList<Integer>();
			parcel.readList(this.seatsAvailable, Integer.class.getClassLoader());
		} else {
			this.seatsAvailable = null;
		}
		// Any nonzero byte reads as true, so 1 becomes true and 0 becomes false.
		this.corporateAccount = parcel.readByte() != 0x00;
		this.flightCanBeHeld = parcel.readByte() != 0x00;
		this.durationMinutes = parcel.readInt();
		this.directFlight = parcel.readByte() != 0x00;
		this.mandatory3d = parcel.readByte() != 0x00;
		if (parcel.readByte() == 0x01) {
			this.returnOptions = new ArrayList<ReturnOption>();
			parcel.readList(this.returnOptions, ReturnOption.class.getClassLoader());
		} else {
			this.returnOptions = null;
		}
		this.originalIndex = parcel.readInt();
		this.returnLowestTotalFare = parcel.readDouble();
		this.returnOption = parcel.readByte() != 0x00;
		this.eligibleForeTicketing = parcel.readByte() != 0x00;
		this.isSelectedForMultiCity = parcel.readByte() != 0x00;
		this.isSelectedForModifyBooking = parcel.readByte() != 0x00;
		this.stopQuantity = parcel.readInt();
	}
	
	/**
	 * Android's parceling finds this static field by name to rebuild instances. newArray only
	 * allocates an array of nulls.
	 */
	public static final Parcelable.Creator<OptionObject> CREATOR = new Parcelable.Creator<OptionObject>() {
		@Override
		public OptionObject createFromParcel(Parcel source) {
			return new OptionObject(source);
		}
		
		@Override
		public OptionObject[] newArray(int size) {
			return new OptionObject[size];
		}
	};
}
