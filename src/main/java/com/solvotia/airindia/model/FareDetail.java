/*
 * Holds a fare's base amounts, currency, tax list and flight codes, computes a total from the
 * passenger base fare plus taxes, and implements Parcelable so it can be placed in an Android
 * Parcel.
 */
package com.solvotia.airindia.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public class FareDetail implements Parcelable {

	double baseFare;
	double passengerBaseFare;
	private String currencyCode;
	private ArrayList<Tax> arrTax;
	private FlightDetailCode flightDetailCode;

	public double getBaseFare() {
		return baseFare;
	}

	public void setBaseFare(double baseFare) {
		this.baseFare = baseFare;
	}

	public double getPassengerBaseFare() {
		return passengerBaseFare;
	}

	public void setPassengerBaseFare(double passengerBaseFare) {
		this.passengerBaseFare = passengerBaseFare;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public ArrayList<Tax> getArrTax() {
		return arrTax;
	}

	public void setArrTax(ArrayList<Tax> arrTax) {
		this.arrTax = arrTax;
	}

	public FlightDetailCode getFlightDetailCode() {
		return flightDetailCode;
	}

	public void setFlightDetailCode(FlightDetailCode flightDetailCode) {
		this.flightDetailCode = flightDetailCode;
	}

	/**
	 * Starts from passengerBaseFare, not baseFare, and adds every tax except those coded "XT" in
	 * any letter case; arrTax must be set first. Example: 1000 with taxes of 200 and 50 coded "xt"
	 * gives 1200.
	 */
	public double getTotalCost() {
		double totalCost = 0;
		totalCost += this.passengerBaseFare;
		Iterator<Tax> iterator = arrTax.iterator();
		while (iterator.hasNext()) {
			Tax tax = iterator.next();
			if (!tax.getTaxCode().equalsIgnoreCase("XT")) {
				totalCost += tax.getAmount();
			}
		}
		return totalCost;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(this.baseFare);
		dest.writeDouble(this.passengerBaseFare);

		Iterator<Tax> iterator = arrTax.iterator();
		while (iterator.hasNext()) {
			Tax tax = iterator.next();
			dest.writeSerializable(tax);

		}


		dest.writeSerializable(this.flightDetailCode);


	}

	public static final Creator<FareDetail> CREATOR = new Creator<FareDetail>() {
		public FareDetail createFromParcel(Parcel source) {
			return new FareDetail();
		}

		public FareDetail[] newArray(int size) {
			return new FareDetail[size];
		}
	};
}
