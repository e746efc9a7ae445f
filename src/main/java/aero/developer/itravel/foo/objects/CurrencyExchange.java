/*
 * Holds one currency conversion result as a plain serializable value: a rate of exchange, a
 * converted amount, the local currency and the airline, plus the flags, timing and error and
 * warning lists that come with the response. Callers either fill it in one step through the
 * nine-argument constructor or start from the defaults and use the setters. No method computes
 * anything, so the rate and the amount are only what was stored.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CurrencyExchange implements Serializable {

	private static final long serialVersionUID = 1139783216872463140L;
	
	/**
	 * Starts at -1 rather than 0, so an object built with the no-arg constructor reports -1 until
	 * a value is set.
	 */
	private int processingDurationMillis = -1;
	private boolean authorisedAPI = false;
	private boolean success = false;
	private String airline = null;
	private double rateOfExchange;
	/**
	 * Starts at 1, not 0; it is an int, so a fractional converted value cannot be held here
	 * without rounding or truncating.
	 */
	private int convertedAmount = 1;
	/**
	 * Both lists start empty with the no-arg constructor, but the full constructor and the setters
	 * replace them with the caller's list instance, which may be null and is shared rather than
	 * copied.
	 */
	private List<Error> Errors = new ArrayList<Error>();
	private List<String> Warnings = new ArrayList<String>();
	private String localCurrency = null;
	
	public CurrencyExchange() {
		
	}
	
	/**
	 * Arguments go straight into fields with no checks, and errors and warnings keep the caller's
	 * references.
	 */
	public CurrencyExchange(int processingDurationMillis, boolean authorisedAPI,
			boolean success, String airline, double rateOfExchange,
			int convertedAmount, List<Error> errors, List<String> warnings, String localCurrency) {
		super();
		this.processingDurationMillis = processingDurationMillis;
		this.authorisedAPI = authorisedAPI;
		this.success = success;
		this.airline = airline;
		this.rateOfExchange = rateOfExchange;
		this.convertedAmount = convertedAmount;
		this.localCurrency = localCurrency;
		Errors = errors;
		Warnings = warnings;
	}
	
	
	
	public String getAirline() {
		return airline;
	}
	
	public int getConvertedAmount() {
		return convertedAmount;
	}
	public List<Error> getErrors() {
		return Errors;
	}
	public String getLocalCurrency() {
		return localCurrency;
	}
	public int getProcessingDurationMillis() {
		return processingDurationMillis;
	}
	public double getRateOfExchange() {
		return rateOfExchange;
	}
	public List<String> getWarnings() {
		return Warnings;
	}
	public boolean isAuthorisedAPI() {
		return authorisedAPI;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setAirline(String airline) {
		this.airline = airline;
	}
	public void setAuthorisedAPI(boolean authorisedAPI) {
		this.authorisedAPI = authorisedAPI;
	}
	public void setConvertedAmount(int convertedAmount) {
		this.convertedAmount = convertedAmount;
	}
	public void setErrors(List<Error> errors) {
		Errors = errors;
	}
	public void setLocalCurrency(String localCurrency) {
		this.localCurrency = localCurrency;
	}
	public void setProcessingDurationMillis(int processingDurationMillis) {
		this.processingDurationMillis = processingDurationMillis;
	}
	public void setRateOfExchange(double rateOfExchange) {
		this.rateOfExchange = rateOfExchange;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public void setWarnings(List<String> warnings) {
		Warnings = warnings;
	}
	/**
	 * Prints every field, with the error and warning lists rendered through their own toString.
	 */
	@Override
	public String toString() {
		return "CurrencyExchange [processingDurationMillis="
				+ processingDurationMillis + ", authorisedAPI="
				+ authorisedAPI + ", success=" + success + ", airline="
				+ airline + ", rateOfExchange=" + rateOfExchange
				+ ", convertedAmount=" + convertedAmount + ", Errors=" + Errors
				+ ", Warnings=" + Warnings + ", localCurrency=" + localCurrency
				+ "]";
	}
	
	
	
}
