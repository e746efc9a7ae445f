/*
 * Holds the terms of one fare deal as strings, a flag and lists, and carries them between Android
 * components either by Java serialization or as a Parcel. The public constructor and the setters
 * fill the fields, and the getters hand them back unchanged. writeToParcel and the private Parcel
 * constructor copy every field through a Parcel in one fixed order. Any field added must be
 * written and read at the same position in both, or every later value lands in the wrong field.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DealDetails implements Serializable, Parcelable {

	/**
	 * Fixes the serialization stream version; changing it makes objects serialized under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 1458882509337664541L;
	 /**
	  * Android rebuilds a DealDetails from a Parcel through this static CREATOR, which hands the
	  * Parcel to the private constructor; newArray only allocates an array of nulls.
	  */
	 public static final Parcelable.Creator<DealDetails> CREATOR
	    = new Parcelable.Creator<DealDetails>() {
		public DealDetails createFromParcel(Parcel in) {
		    return new DealDetails(in);
		}

		public DealDetails[] newArray(int size) {
		    return new DealDetails[size];
		}
  };
	
	private String currency;
	private String fare;
	private String bookBefore;
	/**
	 * Both date-range lists start empty and non-null because the Parcel constructor fills them in
	 * place with readTypedList rather than assigning new lists.
	 */
	private List<DateRange> listDepartureDateRange = new ArrayList<>();
	private String airportCode;
	private String bookingClass;
	private boolean returnFare;
	private List<DateRange> listReturnDateRange = new ArrayList<>();
	private String faresAccountCode;
	private String rbdlist;
	/**
	 * Unlike the date-range lists this has no initializer and stays null until set, so the Parcel
	 * constructor creates its list itself.
	 */
	private List<String> eligibleFlightNumbersList;
	private String phrase;
	
	/**
	 * Stores the given lists themselves, not copies, so later changes the caller makes to them
	 * show up in this object and in what the getters return.
	 */
	public DealDetails(String aCurrency, String aFare, String aBookBefore, List<DateRange> aListDepartureDateRange, String aAirportCode, 
			String aBookingClass, boolean aReturnFare, List<DateRange> aListReturnDateRange, String aFaresAccountCode, String aRbdlist, 
			List<String> aEligibleFlightNumbersList, String aPhrase) {
		super();
		this.currency = aCurrency;
		this.fare = aFare;
		this.bookBefore = aBookBefore;
		this.listDepartureDateRange = aListDepartureDateRange;
		this.airportCode = aAirportCode;
		this.bookingClass = aBookingClass;
		this.returnFare = aReturnFare;
		this.listReturnDateRange = aListReturnDateRange;
		this.faresAccountCode = aFaresAccountCode;
		this.rbdlist = aRbdlist;
		this.eligibleFlightNumbersList = aEligibleFlightNumbersList;
		this.phrase = aPhrase;
	}
	
	
	public String getAirportCode() {
		return airportCode;
	}


	public String getBookBefore() {
		return bookBefore;
	}


	public String getBookingClass() {
		return bookingClass;
	}


	public String getCurrency() {
		return currency;
	}


	public List<String> getEligibleFlightNumbersList() {
		return eligibleFlightNumbersList;
	}


	public String getFare() {
		return fare;
	}


	public String getFaresAccountCode() {
		return faresAccountCode;
	}


	public List<DateRange> getListDepartureDateRange() {
		return listDepartureDateRange;
	}


	public List<DateRange> getListReturnDateRange() {
		return listReturnDateRange;
	}


	public String getPhrase() {
		return phrase;
	}


	public String getRbdlist() {
		return rbdlist;
	}


	public boolean isReturnFare() {
		return returnFare;
	}


	public void setAirportCode(String airportCode) {
		this.airportCode = airportCode;
	}


	public void setBookBefore(String bookBefore) {
		this.bookBefore = bookBefore;
	}


	public void setBookingClass(String bookingClass) {
		this.bookingClass = bookingClass;
	}


	public void setCurrency(String currency) {
		this.currency = currency;
	}


	public void setEligibleFlightNumbersList(List<String> eligibleFlightNumbersList) {
		this.eligibleFlightNumbersList = eligibleFlightNumbersList;
	}


	public void setFare(String fare) {
		this.fare = fare;
	}


	public void setFaresAccountCode(String faresAccountCode) {
		this.faresAccountCode = faresAccountCode;
	}


	public void setListDepartureDateRange(List<DateRange> listDepartureDateRange) {
		this.listDepartureDateRange = listDepartureDateRange;
	}


	public void setListReturnDateRange(List<DateRange> listReturnDateRange) {
		this.listReturnDateRange = listReturnDateRange;
	}


	public void setPhrase(String phrase) {
		this.phrase = phrase;
	}


	public void setRbdlist(String rbdlist) {
		this.rbdlist = rbdlist;
	}


	public void setReturnFare(boolean returnFare) {
		this.returnFare = returnFare;
	}


	@Override
	public String toString() {
		return "DealDetails [currency=" + currency + ", fare=" + fare + ", bookBefore=" + bookBefore
				+ ", listDepartureDateRange=" + listDepartureDateRange + ", airportCode=" + airportCode
				+ ", bookingClass=" + bookingClass + ", returnFare=" + returnFare + ", listReturnDateRange="
				+ listReturnDateRange + ", faresAccountCode=" + faresAccountCode + ", rbdlist=" + rbdlist
				+ ", eligibleFlightNumbersList=" + eligibleFlightNumbersList + ", phrase=" + phrase + "]";
	}


	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	// Reads fields in the same order writeToParcel writes them
	private DealDetails(Parcel in) {
		currency = in.readString();
		fare = in.readString();
		bookBefore = in.readString();
		in.readTypedList(listDepartureDateRange, DateRange.CREATOR);
		airportCode = in.readString();
		bookingClass = in.readString();
		// Any non-zero byte reads as true, matching the 1 or 0 byte that writeToParcel writes for
		// returnFare.
		returnFare = in.readByte() != 0x00;
		in.readTypedList(listReturnDateRange, DateRange.CREATOR);
		faresAccountCode = in.readString();
		rbdlist = in.readString();
		// readStringList adds into an existing list, so one must exist before the call.
		eligibleFlightNumbersList = new ArrayList<>();
		in.readStringList(eligibleFlightNumbersList);
		phrase = in.readString();
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(currency);
		out.writeString(fare);
		out.writeString(bookBefore);
		// Writes the element count followed by each DateRange's own parcel data, which
		// readTypedList with DateRange.CREATOR reads back.
		out.writeTypedList(listDepartureDateRange);
		out.writeString(airportCode);
		out.writeString(bookingClass);
		// The flag travels as a single byte: true as 1, false as 0.
		out.writeByte((byte) (returnFare ? 0x01 : 0x00));
		out.writeTypedList(listReturnDateRange);
		out.writeString(faresAccountCode);
		out.writeString(rbdlist);
		out.writeStringList(eligibleFlightNumbersList);
		out.writeString(phrase);
	}
}
