/*
 * Holds payment card details as strings for a booking request, with getters and setters for most
 * fields. It is built either empty, from eleven positional strings, or from a Parcel.
 * writeToParcel and the Parcel constructor handle all eleven fields as nullable strings in one
 * fixed order. toString masks the card number and ccv so the object can be printed without showing
 * them.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class BookExecutePaymentCard implements Parcelable{

    /**
     * "1" applies only to the no-arg constructor; the long constructor and the Parcel constructor
     * overwrite it, possibly with null.
     */
    private String cardType = "1";
    private String cardCode = null;
    private String cardNumber = null;
    /**
     * Stored as given, with no format check here.
     */
    private String expireDate_MMyyyy = null;
    private String cardHolderName = null;
    private String ccv = null;
    private String cardPresentInd;
    private String countryOfIssue;
    private String extendPaymentIndicator;
    /**
     * Has no getter or setter, so it is set only through the long constructor or a parcel; it is
     * still printed by toString and parceled.
     */
    private String maskedCardNumber;
    private String remark;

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

    public String getExpireDate_MMyyyy() {
        return expireDate_MMyyyy;
    }

    public String getExtendPaymentIndicator() {
        return extendPaymentIndicator;
    }

    public String getRemark() {
        return remark;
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

    public void setExpireDate_MMyyyy(String expireDate_MMyyyy) {
        this.expireDate_MMyyyy = expireDate_MMyyyy;
    }

    public void setExtendPaymentIndicator(String extendPaymentIndicator) {
        this.extendPaymentIndicator = extendPaymentIndicator;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The parameter order differs from the parcel order: extendPaymentIndicator comes before
     * countryOfIssue here but after it in writeToParcel. Positional callers must follow this list,
     * or the two values end up swapped.
     */
    public BookExecutePaymentCard(String cardType, String cardCode, String cardNumber, String expireDate_MMyyyy, String cardHolderName, String ccv, String cardPresentInd, String extendPaymentIndicator, String countryOfIssue, String maskedCardNumber, String remark) {
        this.cardType = cardType;
        this.cardCode = cardCode;
        this.cardNumber = cardNumber;
        this.expireDate_MMyyyy = expireDate_MMyyyy;
        this.cardHolderName = cardHolderName;
        this.ccv = ccv;
        this.cardPresentInd = cardPresentInd;
        this.extendPaymentIndicator = extendPaymentIndicator;
        this.countryOfIssue = countryOfIssue;
        this.maskedCardNumber = maskedCardNumber;
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "BookExecutePaymentCard{" +
                "cardType=" + cardType +
                ", cardCode='" + cardCode + '\'' +
                ", cardNumber='" + (cardNumber == null ? null : "****") + '\'' +
                ", expireDate_MMyyyy='" + expireDate_MMyyyy + '\'' +
                ", cardHolderName='" + cardHolderName + '\'' +
                ", ccv='" + (ccv == null ? null : "***") + '\'' +
                ", cardPresentInd='" + cardPresentInd + '\'' +
                ", countryOfIssue='" + countryOfIssue + '\'' +
                ", extendPaymentIndicator='" + extendPaymentIndicator + '\'' +
                ", maskedCardNumber='" + maskedCardNumber + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cardType);
        out.writeString(cardCode);
        out.writeString(cardNumber);
        out.writeString(expireDate_MMyyyy);
        out.writeString(cardHolderName);
        out.writeString(ccv);
        out.writeString(cardPresentInd);
        out.writeString(countryOfIssue);
        out.writeString(extendPaymentIndicator);
        out.writeString(maskedCardNumber);
        out.writeString(remark);
    }

    /**
     * Android reads this static field to rebuild cards from parcels; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<BookExecutePaymentCard> CREATOR
            = new Parcelable.Creator<BookExecutePaymentCard>() {
        public BookExecutePaymentCard createFromParcel(Parcel in) {
            return new BookExecutePaymentCard(in);
        }

        public BookExecutePaymentCard[] newArray(int size) {
            return new BookExecutePaymentCard[size];
        }
    };

    /**
     * Leaves every field except cardType null.
     */
    public BookExecutePaymentCard() {
    }

    /**
     * Reads in writeToParcel's order, with countryOfIssue before extendPaymentIndicator. This is
     * the reverse of the long constructor's parameter order.
     */
    public BookExecutePaymentCard(Parcel in){
        this.cardType = in.readString();
        this.cardCode = in.readString();
        this.cardNumber = in.readString();
        this.expireDate_MMyyyy = in.readString();
        this.cardHolderName = in.readString();
        this.ccv = in.readString();
        this.cardPresentInd = in.readString();
        this.countryOfIssue = in.readString();
        this.extendPaymentIndicator = in.readString();
        this.maskedCardNumber = in.readString();
        this.remark = in.readString();
    }
}
