/*
 * Holds a payment choice made of an approach string, a bank identifier and an optional nested card
 * payment object, all set and read through plain accessors with no checks.
 */
package aero.developer.itravel.foo.objects.booking.modify;

import aero.developer.itravel.foo.objects.CreditCardPaymentInfo;

public class BillDeskPaymentInfo {

    private String approach;
    private String bankID;
    /**
     * Stays null until setCreditCardPaymentInfo is called, and the getter returns the same
     * reference that was stored.
     */
    private CreditCardPaymentInfo creditCardPaymentInfo;

    @Override
    public String toString() {
        // Null fields print as the word null, and the nested creditCardPaymentInfo is rendered
        // through its own toString, so its text is embedded unchanged.
        return "BillDeskPaymentInfo{" +
                "approach='" + approach + '\'' +
                ", bankID='" + bankID + '\'' +
                ", creditCardPaymentInfo=" + creditCardPaymentInfo +
                '}';
    }

    /**
     * @return The approach
     */
    public String getApproach() {
        return approach;
    }

    /**
     * @param approach The approach
     */
    public void setApproach(String approach) {
        this.approach = approach;
    }

    /**
     * @return The bankID
     */
    public String getBankID() {
        return bankID;
    }

    /**
     * @param bankID The bankID
     */
    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    /**
     * @return creditCardPaymentInfo
     */
    public CreditCardPaymentInfo getCreditCardPaymentInfo() {
        return creditCardPaymentInfo;
    }

    /**
     * @param creditCardPaymentInfo creditCardPaymentInfo
     */
    public void setCreditCardPaymentInfo(CreditCardPaymentInfo creditCardPaymentInfo) {
        this.creditCardPaymentInfo = creditCardPaymentInfo;
    }

}
