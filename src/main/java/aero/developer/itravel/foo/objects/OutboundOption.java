/*
 * OptionObject subclass that can be built blank, from the full field list, from an existing
 * OptionObject, or from a Parcel. It keeps the parent's Parcel layout unchanged by writing and
 * reading through the parent's code. Its own CREATOR makes parceled data come back as
 * OutboundOption rather than OptionObject.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class OutboundOption extends OptionObject implements Serializable,Cloneable, Parcelable {

	private static final long serialVersionUID = 9171324261220109212L;
	
	public OutboundOption(){
		
	}
	
	/**
	 * Copies field references from optionObject, so the flight, stopover and seat lists and
	 * fareDetails are shared with the source rather than duplicated. returnOptions is set to null
	 * instead of copied.
	 */
	public OutboundOption(OptionObject optionObject){
		this.magicString = optionObject.magicString;
		this.flights = optionObject.flights;
		this.lowestSeatCount = optionObject.lowestSeatCount;
		this.optionId =  optionObject.optionId;
		this.stopOvers =  optionObject.stopOvers;
		this.fareDetails = optionObject.fareDetails;
		this.seatsAvailable = optionObject.seatsAvailable;
		this.corporateAccount = optionObject.corporateAccount;
		this.flightCanBeHeld = optionObject.flightCanBeHeld;
		this.durationMinutes = optionObject.durationMinutes;
		this.directFlight = optionObject.directFlight;
		this.returnOptions = null;
		this.eligibleForeTicketing = optionObject.eligibleForeTicketing;
	}
	
	
	public OutboundOption(String magicString, List<Flight> flights, int lowestSeatCount,
			int optionId, List<StopOver> stopOvers, FareDetails fareDetails, 
			List<Integer> seatsAvailable, boolean corporateAccount, boolean flightCanBeHeld,
			int durationMinutes, boolean directFlight, List<ReturnOption> returnOptions, boolean eligibleForeTicketing,
			int stopQuantity) {

		super(magicString, flights, lowestSeatCount, optionId, stopOvers, fareDetails, seatsAvailable, corporateAccount, flightCanBeHeld, durationMinutes, directFlight, returnOptions, eligibleForeTicketing, stopQuantity);
		
	}

	
	
	/**
	 * Returns null when flights is null, empty, or starts with a null entry. Otherwise it returns
	 * the first flight's cabin.
	 */
	public String getCabinFromFirstFlight() {
		if (flights != null && !flights.isEmpty() && this.flights.get(0) != null) {
			return this.flights.get(0).getCabin();
		}
		return null;
	}

	
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("OutboundOption [magicString=");
		builder.append(magicString);
		builder.append(", flights=");
		builder.append(flights);
		builder.append(", lowestSeatCount=");
		builder.append(lowestSeatCount);
		builder.append(", optionId=");
		builder.append(optionId);
		builder.append(", stopOvers=");
		builder.append(stopOvers);
		builder.append(", fareDetails=");
		builder.append(fareDetails);
		builder.append(", seatsAvailable=");
		builder.append(seatsAvailable);
		builder.append(", corporateAccount=");
		builder.append(corporateAccount);
		builder.append(", flightCanBeHeld=");
		builder.append(flightCanBeHeld);
		builder.append(", durationMinutes=");
		builder.append(durationMinutes);
		builder.append(", directFlight=");
		builder.append(directFlight);
		builder.append(", returnOptions=");
		builder.append(returnOptions);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Hides OptionObject.CREATOR, so readers that look up this class's CREATOR, such as
	 * createTypedArrayList, produce OutboundOption instances.
	 */
	public static final Parcelable.Creator<OutboundOption> CREATOR = new Parcelable.Creator<OutboundOption>() {
		@Override
		public OutboundOption createFromParcel(Parcel source) {
			return new OutboundOption(source);
		}
		
		@Override
		public OutboundOption[] newArray(int size) {
			return new OutboundOption[size];
		}
	};

	
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Adds no fields of its own, so the parcel layout is exactly the parent's.
		super.writeToParcel(dest, flags);
	}
	
	public OutboundOption(Parcel parcel) {
		// Reads the parent's layout, matching writeToParcel.
		super(parcel);
	}
}
