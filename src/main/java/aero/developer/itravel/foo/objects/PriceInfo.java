/*
 * Carries the pricing of one fare quote: fare amounts and currency codes as strings, a passenger
 * count, and three lists of fare basis codes, taxes and tax breakdowns. The no-argument
 * constructor starts the lists empty, while the Parcel constructor rebuilds them from what
 * writeToParcel wrote, so both parcel methods must walk the fields in the same order. The two
 * display getters return the equivalent-currency values when they are present and fall back to the
 * base values otherwise. Getters and setters pass list references through unchanged, so edits to a
 * returned list change this object.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PriceInfo implements Serializable, Parcelable{

	private static final long serialVersionUID = 617630356717679909L;

	/**
	 * These three lists start empty from the no-argument constructor. They can become null after a
	 * setter is called with null, or after reading a parcel whose presence byte for that list was
	 * 0.
	 */
	private List<TaxBreakdown> listTaxBreakdowns;
	private String myTaxInvoiceData;
	private String passengerRPHList;
	private String totalFareCurrencyCode;
	private String pricingSource;
	private String baseFare;
	private String totalFare;
	private String currencyCode;
	private String equivFare;
	private String equivCurrencyCode;
	private String passengerTypeCode;
	private String unstructuredFareCalc;
	private int passengerQuantity;
	private List<String> fareBasisCodes;
	private List<Tax> taxes;
	private String totalTaxAmount;

	/**
	 * Information about Pricing
	 */
	public PriceInfo() {
		super();
		// Starting the lists empty lets callers add items at once without a null check, until a
		// setter or a parcel puts null in.
		listTaxBreakdowns = new ArrayList<TaxBreakdown>();
		fareBasisCodes = new ArrayList<String>();
		taxes = new ArrayList<Tax>();
	}

	public String getBaseFare() {
		return baseFare;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getEquivCurrencyCode() {
		return equivCurrencyCode;
	}

	public String getEquivFare() {
		return equivFare;
	}

	public List<String> getFareBasisCodes() {
		return fareBasisCodes;
	}

	public List<TaxBreakdown> getListTaxBreakdowns() {
		return listTaxBreakdowns;
	}

	public String getMyTaxInvoiceData() {
		return myTaxInvoiceData;
	}

	public int getPassengerQuantity() {
		return passengerQuantity;
	}

	public String getPassengerRPHList() {
		return passengerRPHList;
	}

	public String getPassengerTypeCode() {
		return passengerTypeCode;
	}

	public String getPricingSource() {
		return pricingSource;
	}

	public List<Tax> getTaxes() {
		return taxes;
	}

	public String getTotalFare() {
		return totalFare;
	}

	public String getTotalFareCurrencyCode() {
		return totalFareCurrencyCode;
	}

	public String getTotalTaxAmount() {
		return totalTaxAmount;
	}

	public String getUnstructuredFareCalc() {
		return unstructuredFareCalc;
	}

	public void setBaseFare(String baseFare) {
		this.baseFare = baseFare;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setEquivCurrencyCode(String equivalentCurrencyCode) {
		this.equivCurrencyCode = equivalentCurrencyCode;
	}

	public void setEquivFare(String equivalentFare) {
		this.equivFare = equivalentFare;
	}

	public void setFareBasisCodes(List<String> fareBasisCodes) {
		this.fareBasisCodes = fareBasisCodes;
	}

	public void setListTaxBreakdowns(List<TaxBreakdown> listTaxBreakdowns) {
		this.listTaxBreakdowns = listTaxBreakdowns;
	}

	public void setMyTaxInvoiceData(String myTaxInvoiceData) {
		this.myTaxInvoiceData = myTaxInvoiceData;
	}

	public void setPassengerQuantity(int passengerQuantity) {
		this.passengerQuantity = passengerQuantity;
	}

	public void setPassengerRPHList(String passengerRPHList) {
		this.passengerRPHList = passengerRPHList;
	}

	public void setPassengerTypeCode(String passengerTypeCode) {
		this.passengerTypeCode = passengerTypeCode;
	}

	public void setPricingSource(String pricingSource) {
		this.pricingSource = pricingSource;
	}

	public void setTaxes(List<Tax> taxes) {
		this.taxes = taxes;
	}

	public void setTotalFare(String totalFare) {
		this.totalFare = totalFare;
	}

	public void setTotalFareCurrencyCode(String totalFareCurrencyCode) {
		this.totalFareCurrencyCode = totalFareCurrencyCode;
	}

	public void setTotalTaxAmount(String totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
	}

	public void setUnstructuredFareCalc(String unstructuredFareCalc) {
		this.unstructuredFareCalc = unstructuredFareCalc;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("PriceInfo{");
		sb.append("listTaxBreakdowns=").append(listTaxBreakdowns);
		sb.append(", myTaxInvoiceData='").append(myTaxInvoiceData).append('\'');
		sb.append(", passengerRPHList='").append(passengerRPHList).append('\'');
		sb.append(", totalFareCurrencyCode='").append(totalFareCurrencyCode)
			.append('\'');
		sb.append(", pricingSource='").append(pricingSource).append('\'');
		sb.append(", baseFare='").append(baseFare).append('\'');
		sb.append(", totalFare='").append(totalFare).append('\'');
		sb.append(", currencyCode='").append(currencyCode).append('\'');
		sb.append(", equivFare='").append(equivFare).append('\'');
		sb.append(", equivCurrencyCode='").append(equivCurrencyCode)
			.append('\'');
		sb.append(", passengerTypeCode='").append(passengerTypeCode)
			.append('\'');
		sb.append(", unstructuredFareCalc='").append(unstructuredFareCalc)
			.append('\'');
		sb.append(", passengerQuantity=").append(passengerQuantity);
		sb.append(", fareBasisCodes=").append(fareBasisCodes);
		sb.append(", taxes=").append(taxes);
		sb.append(", totalTaxAmount='").append(totalTaxAmount).append('\'');
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Gets the equivalent fare if exists for display otherwise returns base
	 * fare.
	 * 
	 * @return String
	 */
	public String getEquivFareForDisplay() {
		// TextUtils.isEmpty treats null and "" alike. So with equivFare "" and baseFare "120.00"
		// this returns "120.00", and if baseFare is null that null is returned as is.
		if (!TextUtils.isEmpty(this.equivFare))
			return this.equivFare;
		return this.baseFare;
	}

	/**
	 * Gets the equivalent currency code for equivFare if exists for display
	 * otherwise returns currencyCode.
	 * 
	 * @return String
	 */
	public String getEquivCurrencyForDisplay() {
		// This uses the same fallback as the fare getter, but the two checks are separate. With
		// equivFare set and equivCurrencyCode empty, the amount and the currency come from
		// different fields.
		if (!TextUtils.isEmpty(this.equivCurrencyCode))
			return this.equivCurrencyCode;
		return this.currencyCode;
	}

	public PriceInfo(Parcel in) {
		// Each list is preceded by a presence byte. 0x01 means a list follows and is read into a
		// fresh ArrayList; any other value leaves the field null, so a null list comes back as
		// null rather than empty.
		if (in.readByte() == 0x01) {
			listTaxBreakdowns = new ArrayList<TaxBreakdown>();
			// readList fills the given list in place and uses the class loader of TaxBreakdown to
			// resolve the stored element types.
			in.readList(listTaxBreakdowns, TaxBreakdown.class.getClassLoader());
		} else {
			listTaxBreakdowns = null;
		}
		// The strings follow in the exact order writeToParcel writes them. Swapping any two would
		// silently load one field's value into another.
		this.myTaxInvoiceData = in.readString();
		this.passengerRPHList = in.readString();
		this.totalFareCurrencyCode = in.readString();
		this.pricingSource = in.readString();
		this.baseFare = in.readString();
		this.totalFare = in.readString();
		this.currencyCode = in.readString();
		this.equivFare = in.readString();
		this.equivCurrencyCode = in.readString();
		this.passengerTypeCode = in.readString();
		this.unstructuredFareCalc = in.readString();
		this.passengerQuantity = in.readInt();
		if (in.readByte() == 0x01) {
			fareBasisCodes = new ArrayList<String>();
			in.readList(fareBasisCodes, String.class.getClassLoader());
		} else {
			fareBasisCodes = null;
		}
		if (in.readByte() == 0x01) {
			taxes = new ArrayList<Tax>();
			in.readList(taxes, Tax.class.getClassLoader());
		} else {
			taxes = null;
		}
		// totalTaxAmount is read last, matching its place after the taxes list in writeToParcel.
		this.totalTaxAmount = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this public static field by name to rebuild PriceInfo objects and arrays
	 * from a parcel.
	 */
	public static final Parcelable.Creator<PriceInfo> CREATOR = new Parcelable.Creator<PriceInfo>() {
		public PriceInfo createFromParcel(Parcel in) {
			return new PriceInfo(in);
		}

		public PriceInfo[] newArray(int size) {
			return new PriceInfo[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list is written as 0x00 alone, and any other list as 0x01 followed by the list.
		// This is the marker the Parcel constructor checks before it reads.
		if (listTaxBreakdowns == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(listTaxBreakdowns);
		}
		dest.writeString(this.myTaxInvoiceData);
		dest.writeString(this.passengerRPHList);
		dest.writeString(this.totalFareCurrencyCode);
		dest.writeString(this.pricingSource);
		dest.writeString(this.baseFare);
		dest.writeString(this.totalFare);
		dest.writeString(this.currencyCode);
		dest.writeString(this.equivFare);
		dest.writeString(this.equivCurrencyCode);
		dest.writeString(this.passengerTypeCode);
		dest.writeString(this.unstructuredFareCalc);
		// passengerQuantity is written as an int between the strings and the fareBasisCodes
		// marker, the same spot where the constructor reads it.
		dest.writeInt(this.passengerQuantity);
		if (fareBasisCodes == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(fareBasisCodes);
		}
		if (taxes == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(taxes);
		}
		dest.writeString(this.totalTaxAmount);
	}
}
