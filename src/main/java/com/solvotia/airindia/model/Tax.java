package com.solvotia.airindia.model;

import java.io.Serializable;

/**
 * One tax or fee line of a fare: code, name, amount and currency.
 */
public class Tax implements Serializable {

	private String taxCode = "";
	private String taxName = "";
	private double amount;
	private String currencyCode = "";

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	public String getTaxName() {
		return taxName;
	}

	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}


}
