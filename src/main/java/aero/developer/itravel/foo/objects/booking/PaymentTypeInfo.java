/*
 * Mutable holder for a chosen payment: an int method code, a card type string and an optional
 * BillDeskPayment. It has only the default constructor and, unlike the other booking holders here,
 * does not implement Serializable.
 */
package aero.developer.itravel.foo.objects.booking;

import aero.developer.itravel.foo.objects.config.BillDeskPayment;

/**
 * Description: POJO for payment type info
 */

public class PaymentTypeInfo {
    private BillDeskPayment billDeskPayment;
    /**
     * Stays 0 until setPaymentMethod is called. This class holds no mapping from codes to
     * meanings.
     */
    private int paymentMethod;
    private String cardType;

    public BillDeskPayment getBillDeskPayment() {
        return billDeskPayment;
    }

    public String getCardType() {
        return cardType;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setBillDeskPayment(BillDeskPayment billDeskPayment) {
        this.billDeskPayment = billDeskPayment;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public String toString() {
        // billDeskPayment prints through its own toString, or as "null" when unset.
        return "PaymentTypeInfo{" +
                "paymentMethod=" + paymentMethod +
                ", billDeskPayment=" + billDeskPayment +
                ", cardType='" + cardType + '\'' +
                '}';
    }
}
