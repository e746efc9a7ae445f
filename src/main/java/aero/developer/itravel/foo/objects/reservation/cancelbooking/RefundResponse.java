/*
 * Holds the result of a refund request: the original payment details, fare breakdowns per ticket
 * and per passenger, penalties, summary amounts as strings, a success flag, and error and warning
 * lists. Every member is a plain getter or setter over one field, so whatever fills the object is
 * solely responsible for its contents, and they are read back unchanged.
 */
package aero.developer.itravel.foo.objects.reservation.cancelbooking;

import aero.developer.itravel.foo.objects.Warning;

import java.util.List;

public class RefundResponse {
	/**
	 * Each list getter returns the stored reference itself, so changes made through it show up in
	 * this object; every list starts out null.
	 */
	private List<RefundPaymentDetails> originalPaymentDetailsList;
	private List<RefundFareDetails> ticketedFareDetails;
	private List<RefundFareDetails> passengerFareDetails;
	/**
	 * Penalties appear both as structured RefundFare values here and as the plain string
	 * cancellationPenalty below; nothing keeps the two in step.
	 */
	private RefundFare ticketedPenalty;
	private RefundFare refundPenalty;
	/**
	 * Defaults to false, so a response built without calling setSuccess reads as failed.
	 */
	private boolean success;
	/**
	 * None of these summary amounts is parsed or summed here; totalAmountToBeRefunded, for
	 * example, is not derived from the other values and must be set explicitly.
	 */
	private String originalTicketValue;
	private String cancellationPenalty;
	private String originalTaxesAndFees;
	private String notUsedTicketValue;
	private String taxesToBeRefunded;
	private String totalAmountToBeRefunded;
	/**
	 * Unlike in CancelResponse, these lists are private and reachable only through their
	 * accessors.
	 */
	private List<aero.developer.itravel.foo.objects.Error> Errors;
    private List<Warning> Warnings;
    
	public String getCancellationPenalty() {
		return cancellationPenalty;
	}

	public List<aero.developer.itravel.foo.objects.Error> getErrors() {
		return Errors;
	}

	public String getNotUsedTicketValue() {
		return notUsedTicketValue;
	}


	public List<RefundPaymentDetails> getOriginalPaymentDetailsList() {
		return originalPaymentDetailsList;
	}

	public String getOriginalTaxesAndFees() {
		return originalTaxesAndFees;
	}
	
	public String getOriginalTicketValue() {
		return originalTicketValue;
	}

	public List<RefundFareDetails> getPassengerFareDetails() {
		return passengerFareDetails;
	}

	public RefundFare getRefundPenalty() {
		return refundPenalty;
	}

	public String getTaxesToBeRefunded() {
		return taxesToBeRefunded;
	}

	public List<RefundFareDetails> getTicketedFareDetails() {
		return ticketedFareDetails;
	}

	public RefundFare getTicketedPenalty() {
		return ticketedPenalty;
	}

	public String getTotalAmountToBeRefunded() {
		return totalAmountToBeRefunded;
	}

	
	
	public List<Warning> getWarnings() {
		return Warnings;
	}

	
	public boolean isSuccess() {
		return success;
	}

	public void setCancellationPenalty(String cancellationPenalty) {
		this.cancellationPenalty = cancellationPenalty;
	}

	public void setErrors(List<aero.developer.itravel.foo.objects.Error> errors) {
		Errors = errors;
	}

	public void setNotUsedTicketValue(String notUsedTicketValue) {
		this.notUsedTicketValue = notUsedTicketValue;
	}

	public void setOriginalPaymentDetailsList(
			List<RefundPaymentDetails> originalPaymentDetailsList) {
		this.originalPaymentDetailsList = originalPaymentDetailsList;
	}

	public void setOriginalTaxesAndFees(String originalTaxesAndFees) {
		this.originalTaxesAndFees = originalTaxesAndFees;
	}

	public void setOriginalTicketValue(String originalTicketValue) {
		this.originalTicketValue = originalTicketValue;
	}

	public void setPassengerFareDetails(List<RefundFareDetails> passengerFareDetails) {
		this.passengerFareDetails = passengerFareDetails;
	}

	public void setRefundPenalty(RefundFare refundPenalty) {
		this.refundPenalty = refundPenalty;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTaxesToBeRefunded(String taxesToBeRefunded) {
		this.taxesToBeRefunded = taxesToBeRefunded;
	}

	public void setTicketedFareDetails(List<RefundFareDetails> ticketedFareDetails) {
		this.ticketedFareDetails = ticketedFareDetails;
	}

	public void setTicketedPenalty(RefundFare ticketedPenalty) {
		this.ticketedPenalty = ticketedPenalty;
	}

	public void setTotalAmountToBeRefunded(String totalAmountToBeRefunded) {
		this.totalAmountToBeRefunded = totalAmountToBeRefunded;
	}

	public void setWarnings(List<Warning> warnings) {
		Warnings = warnings;
	}	
}
