/*
 * Collects the contact details, client address, redirect and confirmation URLs and up to two
 * payment blocks for a booking change. Values go in through setters, but only the two payment
 * blocks have getters, so in the shown code the six string fields are read back only through
 * toString.
 */
package aero.developer.itravel.foo.objects.booking.modify;

import aero.developer.itravel.foo.objects.CreditCardPaymentInfo;

public class ModifyBookingPayload {

    private String confirmationEmail;
    private String confirmationPhone;
    private String ipAddressClient;
    private String successRedirectUrl;
    private String cancelRedirectUrl;
    private String confirmationUrl;
    /**
     * Both payment fields default to null, and nothing stops both from being set at once.
     */
    private BillDeskPaymentInfo billDeskPaymentInfo;
    private CreditCardPaymentInfo wirecardPaymentInfo;

    @Override
    public String toString() {
        // Prints every field verbatim, including the email, phone and client IP address, with the
        // nested payment objects rendered by their own toString.
        return "ModifyBookingPayload{" +
                "confirmationEmail='" + confirmationEmail + '\'' +
                ", confirmationPhone='" + confirmationPhone + '\'' +
                ", ipAddressClient='" + ipAddressClient + '\'' +
                ", successRedirectUrl='" + successRedirectUrl + '\'' +
                ", cancelRedirectUrl='" + cancelRedirectUrl + '\'' +
                ", confirmationUrl='" + confirmationUrl + '\'' +
                ", billDeskPaymentInfo=" + billDeskPaymentInfo +
                ", wirecardPaymentInfo=" + wirecardPaymentInfo +
                '}';
    }

    public BillDeskPaymentInfo getBillDeskPaymentInfo() {
        return billDeskPaymentInfo;
    }

    public CreditCardPaymentInfo getWirecardPaymentInfo() {
        return wirecardPaymentInfo;
    }

    public void setBillDeskPaymentInfo(BillDeskPaymentInfo billDeskPaymentInfo) {
        this.billDeskPaymentInfo = billDeskPaymentInfo;
    }

    public void setCancelRedirectUrl(String cancelRedirectUrl) {
        this.cancelRedirectUrl = cancelRedirectUrl;
    }

    public void setConfirmationEmail(String confirmationEmail) {
        this.confirmationEmail = confirmationEmail;
    }

    public void setConfirmationPhone(String confirmationPhone) {
        this.confirmationPhone = confirmationPhone;
    }

    public void setConfirmationUrl(String confirmationUrl) {
        this.confirmationUrl = confirmationUrl;
    }

    public void setIpAddressClient(String ipAddressClient) {
        this.ipAddressClient = ipAddressClient;
    }

    public void setSuccessRedirectUrl(String successRedirectUrl) {
        this.successRedirectUrl = successRedirectUrl;
    }

    /**
     * Spelled setWireCardPaymentInfo, while the field and getter use wirecard, so callers must use
     * this exact name; it stores the given reference as is.
     */
    public void setWireCardPaymentInfo(CreditCardPaymentInfo wirecardPaymentInfo) {
        this.wirecardPaymentInfo = wirecardPaymentInfo;
    }

}
