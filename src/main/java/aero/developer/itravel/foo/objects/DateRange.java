/*
 * Holds a day-of-week string and a from and to date as plain strings, with no parsing and no check
 * that the from date comes before the to date. It can be sent by Java serialization or as a
 * Parcelable, whose write and read order is dayOfWeek, toDate, fromDate.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DateRange implements Serializable, Parcelable {

	private static final long serialVersionUID = -5022210004588404825L;
	private String dayOfWeek = null;
	private String toDate = null;
	private String fromDate = null;

	public DateRange() {

	}

	/**
	 * Takes toDate before fromDate; passing them the other way round would silently swap the ends
	 * of the range.
	 */
	public DateRange(String dayOfWeek, String toDate, String fromDate) {
		super();
		this.dayOfWeek = dayOfWeek;
		this.toDate = toDate;
		this.fromDate = fromDate;
	}

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public String getFromDate() {
		return fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	@Override
	public String toString() {
		// Output is prefixed with DepartureDateRange rather than the class name.
		return "DepartureDateRange [dayOfWeek=" + dayOfWeek + ", toDate="
				+ toDate + ", fromDate=" + fromDate + "]";
	}

	/**
	 * Private, so instances come from a parcel only through CREATOR.
	 */
	private DateRange(Parcel p) {
		this.dayOfWeek = p.readString();
		this.toDate = p.readString();
		this.fromDate = p.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.dayOfWeek);
		parcel.writeString(this.toDate);
		parcel.writeString(this.fromDate);
	}

	public static final Parcelable.Creator<DateRange> CREATOR = new Parcelable.Creator<DateRange>() {
		@Override
		public DateRange createFromParcel(Parcel parcel) {
			return new DateRange(parcel);
		}

		@Override
		public DateRange[] newArray(int size) {
			return new DateRange[size];
		}
	};
}
