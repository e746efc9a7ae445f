/*
 * Holds one payment card's number, holder, expiry, security code and billing address, plus
 * optional details and authDetails objects, and carries it through Java serialization or an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, with a flag byte before each list so a null list and a present one stay apart. toString
 * masks the number and security code, while getVisibleUserInfoFormat and getServerName derive
 * short strings from the stored fields. clone gives a partial copy, which CreditCardInfo builds
 * on.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvotia.airindia.ui.R;

import aero.developer.itravel.foo.objects.config.BillDeskPayment;
import app.common.text.util.StringUtils2;

import io.card.payment.CardType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreditCardPaymentInfo implements Serializable, Cloneable, Parcelable {
    private static final long serialVersionUID = 8308835478144751760L;


    /**
     * The first five codes reuse the name strings of CardType constants, this one taking UNKNOWN's
     * name, so they follow whatever that enum defines; the last two are plain literals.
     */
    public static final String CARD_CODE_UATP = CardType.UNKNOWN.name;
    public static final String CARD_CODE_VISA = CardType.VISA.name;
    public static final String CARD_CODE_AMEX = CardType.AMEX.name;
    public static final String CARD_CODE_MASTERCARD = CardType.MASTERCARD.name;
    public static final String CARD_CODE_MAESTRO = CardType.MAESTRO.name;
    public static final String CARD_CODE_RUPAY = "Rupay";
    public static final String CARD_CODE_JCB = "JCB";

    /**
     * Defaults to 0, which getServerName treats like any value below 10.
     */
    private int keyForDataSafe = 0;

    /**
     * Starts at 1; getVisibleUserInfoFormat prints this number in front of the last four card
     * digits.
     */
    private int cardType = 1;
    private String cardCode = null;
    private String cardNumber = null;
    private String expireDate_MMyyyy = null;
    private String cardHolderName = null;
    private String ccv = null;

    private BillDeskPayment details = null;

    private WireCard3DAuth authDetails = null;

    private String state = null;

    private String city = null;

    private String postCode = null;

    private List<String> emails = null;

    private String countryCode = null;

    private List<String> addressLines = null;

    private String type = null;

    public CreditCardPaymentInfo() {

    }

    /**
     * Sets the core card fields only; keyForDataSafe stays 0, and type and all address, contact
     * and detail fields stay null.
     */
    public CreditCardPaymentInfo(int cardType, String cardCode, String cardNumber, String expireDate_MMyyyy, String cardHolderName, String ccv) {
        this.cardType = cardType;
        this.cardCode = cardCode;
        this.cardNumber = cardNumber;
        this.expireDate_MMyyyy = expireDate_MMyyyy;
        this.cardHolderName = cardHolderName;
        this.ccv = ccv;
    }

    /**
     * @return the addressLines
     */
    public List<String> getAddressLines() {
        return addressLines;
    }

    /**
     * @return the authDetails
     */
    public WireCard3DAuth getAuthDetails() {
        return authDetails;
    }


    /**
     * @param addressLines the addressLines to set
     */
    public void setAddressLines(List<String> addressLines) {
        this.addressLines = addressLines;
    }

    /**
     * @param authDetails the authDetails to set
     */
    public void setAuthDetails(WireCard3DAuth authDetails) {
        this.authDetails = authDetails;
    }


    /**
     * @return the cardCode
     */
    public String getCardCode() {
        return cardCode;
    }

    /**
     * @return the cardHolderName
     */
    public String getCardHolderName() {
        return cardHolderName;
    }

    /**
     * @return the cardNumber
     */
    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * @return the cardType
     */
    public int getCardType() {
        return cardType;
    }

    /**
     * @return the ccv
     */
    public String getCcv() {
        return ccv;
    }

    /**
     * @return the city
     */
    public String getCity() {
        return city;
    }

    /**
     * @return the countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * @return the details
     */
    public BillDeskPayment getDetails() {
        return details;
    }

    /**
     * @return the emails
     */
    public List<String> getEmails() {
        return emails;
    }

    /**
     * @return the expireDate_MMyyyy
     */
    public String getexpireDate_MMyyyy() {
        return expireDate_MMyyyy;
    }

    /**
     * @return the keyForDataSafe
     */
    public int getKeyForDataSafe() {
        return keyForDataSafe;
    }

    /**
     * @return the postCode
     */
    public String getPostCode() {
        return postCode;
    }

    /**
     * @param cardCode the cardCode to set
     */
    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    /**
     * Values below 10, including the default 0 and any negative value, return the string resource;
     * otherwise the key itself is returned as decimal text, so 25 gives "25".
     */
    public String getServerName() {
        if (keyForDataSafe < 10) {
            return StringUtils2.getString(R.string.paymentinfov2__KeyChaindomain);
        } else {
            return "" + getKeyForDataSafe();
        }
    }

    /**
     * @return the state
     */
    public String getState() {
        return state;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param cardHolderName the cardHolderName to set
     */
    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    /**
     * @param cardNumber the cardNumber to set
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * @param cardType the cardType to set
     */
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * @param ccv the ccv to set
     */
    public void setCcv(String ccv) {
        this.ccv = ccv;
    }

    /**
     * @param city the city to set
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @param countryCode the countryCode to set
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * @param details the details to set
     */
    public void setDetails(BillDeskPayment details) {
        this.details = details;
    }

    /**
     * @param emails the emails to set
     */
    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    /**
     * @param expireDate_MMyyyy the expireDate_MMyyyy to set
     */
    public void setexpireDate_MMyyyy(String expireDate_MMyyyy) {
        this.expireDate_MMyyyy = expireDate_MMyyyy;
    }

    /**
     * @param keyForDataSafe the keyForDataSafe to set
     */
    public void setKeyForDataSafe(int keyForDataSafe) {
        this.keyForDataSafe = keyForDataSafe;
    }

    /**
     * @param postCode code to set
     */
    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    /**
     * @param state the state to set
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the card type followed by the last four digits of the card number.
     *
     * @return String
     */
    public String getVisibleUserInfoFormat() {

        // The int cardType is concatenated with the last four characters of cardNumber, so type 2
        // with a number ending in 1234 gives "21234". cardNumber must be non-null and at least
        // four characters long, or the call throws.
        String visibleString = cardType +
                cardNumber.substring(cardNumber.length() - 4);
        return visibleString;
    }

    @Override
    public String toString() {
        // The card number and ccv appear as fixed asterisks when present and as null when absent,
        // so their characters are not printed; the other fields are printed as stored.
        return "CreditCardPaymentInfo{" +
                "keyForDataSafe=" + keyForDataSafe +
                ", cardType=" + cardType +
                ", cardCode='" + cardCode + '\'' +
                ", cardNumber='" + (cardNumber == null ? null : "****") + '\'' +
                ", expireDate_MMyyyy='" + expireDate_MMyyyy + '\'' +
                ", cardHolderName='" + cardHolderName + '\'' +
                ", ccv='" + (ccv == null ? null : "***") + '\'' +
                ", details=" + details +
                ", authDetails=" + authDetails +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", postalCode='" + postCode + '\'' +
                ", emails=" + emails +
                ", countryCode='" + countryCode + '\'' +
                ", addressLines='" + addressLines + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    public static final Creator<CreditCardPaymentInfo> CREATOR = new Creator<CreditCardPaymentInfo>() {
        @Override
        public CreditCardPaymentInfo createFromParcel(Parcel in) {
            return new CreditCardPaymentInfo(in);
        }

        @Override
        public CreditCardPaymentInfo[] newArray(int size) {
            return new CreditCardPaymentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor below; adding, removing or
        // reordering a field in one without the other misreads every field after it.
        dest.writeInt(this.keyForDataSafe);
        dest.writeInt(this.cardType);
        dest.writeString(this.cardCode);
        dest.writeString(this.cardNumber);
        dest.writeString(this.expireDate_MMyyyy);
        dest.writeString(this.cardHolderName);
        dest.writeString(this.ccv);
        // writeValue records the value's type with the value and also accepts null, so the reading
        // side can restore either; the object must be of a kind Parcel can write.
        dest.writeValue(this.details);
        dest.writeValue(this.authDetails);
        dest.writeString(this.state);
        dest.writeString(this.city);
        dest.writeString(this.postCode);
        // A 0 byte marks a null list and a 1 byte a present one, so an empty list and a null list
        // come back distinct.
        if (this.emails == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.emails);
        }
        dest.writeString(this.countryCode);
        if (this.addressLines == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.addressLines);
        }
        dest.writeString(this.type);
    }

    public CreditCardPaymentInfo(Parcel in) {
        this.keyForDataSafe = in.readInt();
        this.cardType = in.readInt();
        this.cardCode = in.readString();
        this.cardNumber = in.readString();
        this.expireDate_MMyyyy = in.readString();
        this.cardHolderName = in.readString();
        this.ccv = in.readString();
        // readValue returns whatever writeValue recorded, including null, and the cast assumes a
        // BillDeskPayment was stored at this position.
        this.details = (BillDeskPayment) in.readValue(BillDeskPayment.class.getClassLoader());
        this.authDetails = (WireCard3DAuth) in.readValue(WireCard3DAuth.class.getClassLoader());
        this.state = in.readString();
        this.city = in.readString();
        this.postCode = in.readString();
        // Only the byte 1 means a list follows; on 0 nothing else was written for this field, so
        // it is set to null and the next read is countryCode.
        if (in.readByte() == 0x01) {
            this.emails = new ArrayList<String>();
            in.readList(this.emails, String.class.getClassLoader());
        } else {
            this.emails = null;
        }
        this.countryCode = in.readString();
        if (in.readByte() == 0x01) {
            this.addressLines = new ArrayList<String>();
            in.readList(this.addressLines, String.class.getClassLoader());
        } else {
            this.addressLines = null;
        }
        this.type = in.readString();
    }

    @Override
    public CreditCardPaymentInfo clone() {
        // Copies only the card fields and type; details, authDetails, address lines, state, city,
        // post code, country code and emails stay null in the copy. It builds a new object instead
        // of calling Object.clone, so a subclass gets a plain CreditCardPaymentInfo back and must
        // wrap it itself, as CreditCardInfo.clone does.
        CreditCardPaymentInfo creditCardPaymentInfo = new CreditCardPaymentInfo();
        creditCardPaymentInfo.setKeyForDataSafe(keyForDataSafe);
        creditCardPaymentInfo.setCardCode(cardCode);
        creditCardPaymentInfo.setCardHolderName(cardHolderName);
        creditCardPaymentInfo.setCardNumber(cardNumber);
        creditCardPaymentInfo.setCardType(cardType);
        creditCardPaymentInfo.setCcv(ccv);
        creditCardPaymentInfo.setexpireDate_MMyyyy(expireDate_MMyyyy);
        creditCardPaymentInfo.setType(type);

        return creditCardPaymentInfo;
    }

}
