/*
 * Carries a payment card's details as plain strings, each set and read on its own with no
 * validation or format check anywhere. toString is the only member with logic: it hides the card
 * number and ccv and prints the other fields as stored.
 */
package aero.developer.itravel.foo.objects.reservation.cancelbooking;

public class PaymentCard {
	private String cardCode;
    private String cardHolderName;
    private String cardNumber;
    /**
     * Stored exactly as given; neither the setter nor the getter parses or checks the month-year
     * text.
     */
    private String expireDate_MMyy;
    private String seriesCode;
    private String cardPresentInd;
    private String cardType;
    private String countryOfIssue;
    private String extendPaymentIndicator;
    /**
     * Independent of cardNumber: setting one never changes the other, so a caller needing both
     * must fill both.
     */
    private String maskedCardNumber;
    private String remark;
    private String ccv;
    
	public String getCardCode() {
		return cardCode;
	}
	public String getCardHolderName() {
		return cardHolderName;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public String getCardPresentInd() {
		return cardPresentInd;
	}
	public String getCardType() {
		return cardType;
	}
	public String getCcv() {
		return ccv;
	}
	public String getCountryOfIssue() {
		return countryOfIssue;
	}
	public String getExpireDate_MMyy() {
		return expireDate_MMyy;
	}
	public String getExtendPaymentIndicator() {
		return extendPaymentIndicator;
	}
	public String getMaskedCardNumber() {
		return maskedCardNumber;
	}
	public String getRemark() {
		return remark;
	}
	public String getSeriesCode() {
		return seriesCode;
	}
	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}
	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public void setCardPresentInd(String cardPresentInd) {
		this.cardPresentInd = cardPresentInd;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public void setCcv(String ccv) {
		this.ccv = ccv;
	}
	public void setCountryOfIssue(String countryOfIssue) {
		this.countryOfIssue = countryOfIssue;
	}
	public void setExpireDate_MMyy(String expireDate_MMyy) {
		this.expireDate_MMyy = expireDate_MMyy;
	}
	public void setExtendPaymentIndicator(String extendPaymentIndicator) {
		this.extendPaymentIndicator = extendPaymentIndicator;
	}
	public void setMaskedCardNumber(String maskedCardNumber) {
		this.maskedCardNumber = maskedCardNumber;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSeriesCode(String seriesCode) {
		this.seriesCode = seriesCode;
	}
	
	/**
	 * Prints all twelve fields in declaration order, with cardNumber and ccv masked. A null field
	 * appears as 'null' inside the quotes. Adding a field means adding it here as well.
	 */
	@Override
	public String toString() {
		return "PaymentCard{" +
                "cardCode='" + cardCode + '\'' +
                ", cardHolderName='" + cardHolderName + '\'' +
                ", cardNumber='" + (cardNumber == null ? null : "****") + '\'' +
                ", expireDate_MMyy='" + expireDate_MMyy + '\'' +
                ", seriesCode='" + seriesCode + '\'' +
                ", cardPresentInd='" + cardPresentInd + '\'' +
                ", cardType='" + cardType + '\'' +
                ", countryOfIssue='" + countryOfIssue + '\'' +
                ", extendPaymentIndicator='" + extendPaymentIndicator + '\'' +
                ", maskedCardNumber='" + maskedCardNumber + '\'' +
                ", remark='" + remark + '\'' +
                ", ccv='" + (ccv == null ? null : "***") + '\'' +
                '}';
	}
}
