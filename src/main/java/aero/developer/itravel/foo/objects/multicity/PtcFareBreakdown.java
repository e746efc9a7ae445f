/*
 * Price of an itinerary for one passenger type: base, equivalent, total and tax amounts held as
 * strings with their currency codes, plus fare basis codes, two tax lists and a free-text fare
 * calculation. Two getters add fallback logic: they return the equivalent amount or currency when
 * it is present and the base value when it is not. Amounts are never parsed, so their format is
 * whatever was set.
 */
package aero.developer.itravel.foo.objects.multicity;

import aero.developer.itravel.foo.objects.Tax;
import aero.developer.itravel.foo.objects.TaxBreakdown;

import android.text.TextUtils;

import java.util.List;

public class PtcFareBreakdown {

	private boolean automatedFareCalculationMode;

	/**
	 * Kept as text, so no arithmetic, rounding or currency conversion happens in this class.
	 */
	private String baseFare;

	private String currencyCode;

	/**
	 * May be null or empty; getEquivCurrencyForMultiCity then uses currencyCode.
	 */
	private String equivCurrencyCode;

	private String equivFare;

	private List<String> fareBasisCodes;

	/**
	 * Held apart from taxes, with a different element type; each list is set and read on its own.
	 */
	private List<TaxBreakdown> listTaxBreakdowns;

	/**
	 * Defaults to 0; nothing ties it to the quantities in MultiCityPassenger.
	 */
	private int passengerQuantity;

	private String passengerTypeCode;

	private String pricingSource;

	private List<Tax> taxes;

	private String totalFare;

	private String totalTaxAmount;

	private String unstructuredFareCalc;

	public String getBaseFare() {
		return baseFare;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public String getEquivCurrencyCode() {
		return equivCurrencyCode;
	}

	/**
	 * Returns equivCurrencyCode unless TextUtils.isEmpty finds it null or zero-length, otherwise
	 * currencyCode. Example: equiv null and currency "EUR" gives "EUR"; equiv "GBP" gives "GBP".
	 * If both are missing, currencyCode is returned as it is, which may be null.
	 */
	public String getEquivCurrencyForMultiCity() {
		return !TextUtils.isEmpty(equivCurrencyCode) ? equivCurrencyCode : currencyCode;
	}

	public String getEquivFare() {
		return equivFare;
	}

	/**
	 * Same rule for the amount: equivFare when non-empty, else baseFare. The two getters decide
	 * separately, so equivFare "100.00" with an empty equivCurrencyCode yields the equivalent
	 * amount next to the base currency code. A string of spaces counts as present.
	 */
	public String getEquivFareForMultiCity() {
		return !TextUtils.isEmpty(equivFare) ? equivFare : baseFare;
	}

	public List<String> getFareBasisCodes() {
		return fareBasisCodes;
	}

	public List<TaxBreakdown> getListTaxBreakdowns() {
		return listTaxBreakdowns;
	}

	public int getPassengerQuantity() {
		return passengerQuantity;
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

	public String getTotalTaxAmount() {
		return totalTaxAmount;
	}

	public String getUnstructuredFareCalc() {
		return unstructuredFareCalc;
	}

	public boolean isAutomatedFareCalculationMode() {
		return automatedFareCalculationMode;
	}

	public void setAutomatedFareCalculationMode(boolean automatedFareCalculationMode) {
		this.automatedFareCalculationMode = automatedFareCalculationMode;
	}

	public void setBaseFare(String baseFare) {
		this.baseFare = baseFare;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setEquivCurrencyCode(String equivCurrencyCode) {
		this.equivCurrencyCode = equivCurrencyCode;
	}

	public void setEquivFare(String equivFare) {
		this.equivFare = equivFare;
	}

	public void setFareBasisCodes(List<String> fareBasisCodes) {
		this.fareBasisCodes = fareBasisCodes;
	}

	public void setListTaxBreakdowns(List<TaxBreakdown> listTaxBreakdowns) {
		this.listTaxBreakdowns = listTaxBreakdowns;
	}

	public void setPassengerQuantity(int passengerQuantity) {
		this.passengerQuantity = passengerQuantity;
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

	public void setTotalTaxAmount(String totalTaxAmount) {
		this.totalTaxAmount = totalTaxAmount;
	}

	public void setUnstructuredFareCalc(String unstructuredFareCalc) {
		this.unstructuredFareCalc = unstructuredFareCalc;
	}

	/**
	 * Prints the raw fields, not the fallback values of the two ForMultiCity getters; lists print
	 * last.
	 */
	@Override
	public String toString() {
		return "PtcFareBreakdown{" +
				"automatedFareCalculationMode=" + automatedFareCalculationMode +
				", baseFare='" + baseFare + '\'' +
				", currencyCode='" + currencyCode + '\'' +
				", equivFare='" + equivFare + '\'' +
				", equivCurrencyCode='" + equivCurrencyCode + '\'' +
				", passengerQuantity=" + passengerQuantity +
				", passengerTypeCode='" + passengerTypeCode + '\'' +
				", pricingSource='" + pricingSource + '\'' +
				", totalFare='" + totalFare + '\'' +
				", totalTaxAmount='" + totalTaxAmount + '\'' +
				", unstructuredFareCalc='" + unstructuredFareCalc + '\'' +
				", fareBasisCodes=" + fareBasisCodes +
				", listTaxBreakdowns=" + listTaxBreakdowns +
				", taxes=" + taxes +
				'}';
	}
}
