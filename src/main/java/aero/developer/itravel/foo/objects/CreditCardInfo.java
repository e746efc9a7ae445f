/*
 * Extends the card payment record with a selection flag and a list position, for choosing among
 * several stored cards. Its constructors copy card, address and contact fields from an existing
 * CreditCardPaymentInfo, and parceling writes the parent's fields first, then its own two. Its own
 * CREATOR makes unparceling yield this subclass instead of the parent type.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditCardInfo extends CreditCardPaymentInfo implements Parcelable {
    private static final long serialVersionUID = 665693656805553925L;

    private boolean selected = false;
    /**
     * Holds -1 until setPositionInList is called; the copying constructors leave it at -1, and
     * clone carries the source's value over.
     */
    private int positionInList = -1;

    public CreditCardInfo() {

    }

    /**
     * Copies the fields one by one and leaves out type, details and authDetails, which stay null;
     * the address and email lists are shared by reference rather than copied, and selected stays
     * false.
     */
    public CreditCardInfo(CreditCardPaymentInfo inCreditCardPaymentInfo) {
        setCardCode(inCreditCardPaymentInfo.getCardCode());
        setCardType(inCreditCardPaymentInfo.getCardType());
        setCardNumber(inCreditCardPaymentInfo.getCardNumber());
        setCcv(inCreditCardPaymentInfo.getCcv());
        setexpireDate_MMyyyy(inCreditCardPaymentInfo.getexpireDate_MMyyyy());
        setCardHolderName(inCreditCardPaymentInfo.getCardHolderName());
        setKeyForDataSafe(inCreditCardPaymentInfo.getKeyForDataSafe());
        setAddressLines(inCreditCardPaymentInfo.getAddressLines());
        setCity(inCreditCardPaymentInfo.getCity());
        setState(inCreditCardPaymentInfo.getState());
        setPostCode(inCreditCardPaymentInfo.getPostCode());
        setCountryCode(inCreditCardPaymentInfo.getCountryCode());
        setEmails(inCreditCardPaymentInfo.getEmails());
    }

    /**
     * Same copy as the one-argument constructor, with selected taken from the argument.
     */
    public CreditCardInfo(CreditCardPaymentInfo inCreditCardPaymentInfo, boolean selected) {
        setCardCode(inCreditCardPaymentInfo.getCardCode());
        setCardType(inCreditCardPaymentInfo.getCardType());
        setCardNumber(inCreditCardPaymentInfo.getCardNumber());
        setCcv(inCreditCardPaymentInfo.getCcv());
        setexpireDate_MMyyyy(inCreditCardPaymentInfo.getexpireDate_MMyyyy());
        setCardHolderName(inCreditCardPaymentInfo.getCardHolderName());
        setKeyForDataSafe(inCreditCardPaymentInfo.getKeyForDataSafe());
        setSelected(selected);
        setAddressLines(inCreditCardPaymentInfo.getAddressLines());
        setCity(inCreditCardPaymentInfo.getCity());
        setState(inCreditCardPaymentInfo.getState());
        setPostCode(inCreditCardPaymentInfo.getPostCode());
        setCountryCode(inCreditCardPaymentInfo.getCountryCode());
        setEmails(inCreditCardPaymentInfo.getEmails());
    }

    /**
     * @return the positionInList
     */
    public int getPositionInList() {
        return positionInList;
    }

    /**
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @param positionInList the positionInList to set
     */
    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    /**
     * @param selected the selected to set
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final Creator<CreditCardInfo> CREATOR = new Creator<CreditCardInfo>() {
        @Override
        public CreditCardInfo createFromParcel(Parcel in) {
            return new CreditCardInfo(in);
        }

        @Override
        public CreditCardInfo[] newArray(int size) {
            return new CreditCardInfo[size];
        }
    };

    public CreditCardInfo(Parcel in) {
        // Reads the inherited card fields first, then selected as one byte, where non-zero means
        // true, then positionInList, matching the order in writeToParcel.
        super(in);
        selected = in.readByte() != 0;
        positionInList = in.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first so that the Parcel constructor, which calls super(in)
        // before reading anything else, finds them in the same order.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(positionInList);


    }

    @Override
    public CreditCardInfo clone() {
        // super.clone() builds a plain CreditCardPaymentInfo, so wrap the copy in a CreditCardInfo
        CreditCardPaymentInfo copy = super.clone();
        // The copying constructor takes only what the parent clone kept, so the address lines,
        // state, city, post code, country code and emails end up null in the result.
        CreditCardInfo info = new CreditCardInfo(copy, selected);
        // The copying constructor skips type, so it is set here to keep it in the clone.
        info.setType(copy.getType());
        info.setPositionInList(positionInList);
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
