/*
 * Describes one payment behind a refund (type, currency code, approval code and amount), all held
 * as strings with plain getters, setters and a toString that quotes each value.
 */
package aero.developer.itravel.foo.objects.reservation.cancelbooking;

public class RefundPaymentDetails {
    private String paymentType;
    private String paymentCurrencyCode;
    private String approvalCode;
    /**
     * Kept as text and never parsed here, so any arithmetic must convert it first, and it can only
     * be read correctly together with paymentCurrencyCode.
     */
    private String paymentAmount;
    
    public String getApprovalCode() {
		return approvalCode;
	}

	public String getPaymentAmount() {
		return paymentAmount;
	}

	public String getPaymentCurrencyCode() {
		return paymentCurrencyCode;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setApprovalCode(String approvalCode) {
		this.approvalCode = approvalCode;
	}

	public void setPaymentAmount(String paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setPaymentCurrencyCode(String paymentCurrencyCode) {
		this.paymentCurrencyCode = paymentCurrencyCode;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	@Override
    public String toString() {
        return "RefundPaymentDetails{" +
                "paymentType='" + paymentType + '\'' +
                ", paymentCurrencyCode='" + paymentCurrencyCode + '\'' +
                ", approvalCode='" + approvalCode + '\'' +
                ", paymentAmount='" + paymentAmount + '\'' +
                '}';
    }   
}
