/*
 * One tax amount with a sequence string, both held as text, that can be written to and rebuilt
 * from an Android Parcel and also supports Java serialization. The Parcel constructor and
 * writeToParcel must handle the fields in the same order.
 */
package aero.developer.itravel.foo.objects.multicity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TaxDetail implements Serializable, Parcelable {

	/**
	 * A fixed serialization ID means serialized data still reads back while the fields stay the
	 * same.
	 */
	private static final long serialVersionUID = 5602601752213827402L;

	/**
	 * The Parcelable contract requires this static CREATOR; Android calls it to rebuild single
	 * instances and typed arrays.
	 */
	public static final Parcelable.Creator<TaxDetail> CREATOR = new Parcelable.Creator<TaxDetail>() {
		@Override
		public TaxDetail createFromParcel(Parcel source) {
			return new TaxDetail(source);
		}

		@Override
		public TaxDetail[] newArray(int size) {
			return new TaxDetail[size];
		}
	};

	private String individualTaxAmount;

	private String sequence;

	/**
	 * Reads in the order that writeToParcel writes, amount first and then sequence; swapping
	 * either side swaps the two values. This is the only constructor, so new instances come only
	 * from a Parcel.
	 */
	public TaxDetail(Parcel parcel) {
		this.individualTaxAmount = parcel.readString();
		this.sequence = parcel.readString();
	}

	public String getIndividualTaxAmount() {
		return individualTaxAmount;
	}

	public String getSequence() {
		return sequence;
	}

	public void setIndividualTaxAmount(String individualTaxAmount) {
		this.individualTaxAmount = individualTaxAmount;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	@Override
	public String toString() {
		return "TaxDetail{" +
				"individualTaxAmount='" + individualTaxAmount + '\'' +
				", sequence='" + sequence + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		// 0 means the parcelled content holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.individualTaxAmount);
		dest.writeString(this.sequence);
	}
}
