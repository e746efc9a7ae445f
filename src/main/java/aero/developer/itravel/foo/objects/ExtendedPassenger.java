package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The type Extended passenger.
 */
public class ExtendedPassenger implements Serializable,Parcelable {

    /**
     * Fixes the Java serialization form. Changing it breaks reading of previously serialized
     * passengers.
     */
    private static final long serialVersionUID = 2634129987741295522L;
    /**
     * The Passenger type code.
     */
    private String passengerTypeCode;
    /**
     * The Fare p tc.
     */
    private String farePTC;
    /**
     * The Name prefix.
     */
    private String namePrefix;
    /**
     * The Given name.
     */
    private String givenName;
    /**
     * The Surname.
     */
    private String surname;
    /**
     * The Member number.
     */
    private String memberNumber;
    /**
     * The Pax type.
     */
    private String paxType;
    /**
     * The Traveler ref number.
     */
    private String travelerRefNumber;
    /**
     * The Dob.
     */
    private String dob;
    /**
     * The Telephones.
     */
    private List<Telephone> Telephones;
    /**
     * The Addresses.
     */
    private List<Address> addresses;
    /**
     * The Emails.
     */
    private List<Email> emails;
    /**
     * The Infant.
     */
    private boolean infant;
    /**
     * The Child.
     */
    private boolean child;
    /**
     * The Parent traveler ref number.
     */
    private String parentTravelerRefNumber;

    /**
     * Instantiates a new Extended passenger.
     */
    public ExtendedPassenger() {
    }

    /**
     * Gets addresses.
     *
     * @return the addresses
     */
    public List<Address> getAddresses() {
        return addresses;
    }

    /**
     * Gets dob.
     *
     * @return the dob
     */
    public String getDob() {
        return dob;
    }

    /**
     * Gets emails.
     *
     * @return the emails
     */
    public List<Email> getEmails() {
        return emails;
    }

    /**
     * Gets fare p tc.
     *
     * @return the fare p tc
     */
    public String getFarePTC() {
        return farePTC;
    }

    /**
     * Gets given name.
     *
     * @return the given name
     */
    public String getGivenName() {
        return givenName;
    }

    /**
     * Gets member number.
     *
     * @return the member number
     */
    public String getMemberNumber() {
        return memberNumber;
    }

    /**
     * Gets name prefix.
     *
     * @return the name prefix
     */
    public String getNamePrefix() {
        return namePrefix;
    }

    /**
     * Gets parent ref number.
     *
     * @return the parent ref number
     */
    public String getParentRefNumber() {
        // Falls back to this passenger's own reference unless the type code is an infant code and
        // a parent reference is set. Example: code "INF", parent "T2", own "T3" gives "T2". With
        // the same code and an empty or null parent, or with a non-infant code, it gives "T3". It
        // requires passengerTypeCode to be non-null.
        return isInfantPassengerCode() && !TextUtils.isEmpty(parentTravelerRefNumber) ?
                parentTravelerRefNumber : travelerRefNumber;
    }

    /**
     * Gets parent traveler ref number.
     *
     * @return the parent traveler ref number
     */
    public String getParentTravelerRefNumber() {
        return parentTravelerRefNumber;
    }

    /**
     * Gets passenger type code.
     *
     * @return the passenger type code
     */
    public String getPassengerTypeCode() {
        return passengerTypeCode;
    }

    /**
     * Gets pax type.
     *
     * @return the pax type
     */
    public String getPaxType() {
        return paxType;
    }

    /**
     * Gets surname.
     *
     * @return the surname
     */
    public String getSurname() {
        return surname;
    }

    /**
     * Gets telephones.
     *
     * @return the telephones
     */
    public List<Telephone> getTelephones() {
        return Telephones;
    }

    /**
     * Gets traveler ref number.
     *
     * @return the traveler ref number
     */
    public String getTravelerRefNumber() {
        return travelerRefNumber;
    }

    /**
     * Is child boolean.
     *
     * @return the boolean
     */
    public boolean isChild() {
        // Returns the stored flag only. It is set separately through setChild, is not derived from
        // passengerTypeCode, and can disagree with isChildPassengerCode.
        return child;
    }

    /**
     * Is child passenger code boolean.
     *
     * @return the boolean
     */
    public boolean isChildPassengerCode() {
        // Makes whole-string, case-insensitive matches against three codes. "cnn" matches, but
        // "CNN-X" and " CNN" do not. passengerTypeCode must be non-null.
        return passengerTypeCode.equalsIgnoreCase("CHD")
                || passengerTypeCode.equalsIgnoreCase("CNN")
                || passengerTypeCode.equalsIgnoreCase("CNN-FFY");
    }

    /**
     * Is infant boolean.
     *
     * @return the boolean
     */
    public boolean isInfant() {
        // Returns the stored flag only. It is set through setInfant, independently of
        // isInfantPassengerCode.
        return infant;
    }

    /**
     * Is infant passenger code boolean.
     *
     * @return the boolean
     */
    public boolean isInfantPassengerCode() {
        // Makes whole-string, case-insensitive matches against two infant codes, so "inf-ffy"
        // matches. passengerTypeCode must be non-null.
        return passengerTypeCode.equalsIgnoreCase("INF")
                || passengerTypeCode.equalsIgnoreCase("INF-FFY");

    }

    /**
     * Sets addresses.
     *
     * @param addresses the addresses
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    /**
     * Sets child.
     *
     * @param child the child
     */
    public void setChild(boolean child) {
        this.child = child;
    }

    /**
     * Sets dob.
     *
     * @param dob the dob
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Sets emails.
     *
     * @param emails the emails
     */
    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    /**
     * Sets fare p tc.
     *
     * @param farePTC the fare p tc
     */
    public void setFarePTC(String farePTC) {
        this.farePTC = farePTC;
    }

    /**
     * Sets given name.
     *
     * @param givenName the given name
     */
    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    /**
     * Sets infant.
     *
     * @param infant the infant
     */
    public void setInfant(boolean infant) {
        this.infant = infant;
    }

    /**
     * Sets member number.
     *
     * @param memberNumber the member number
     */
    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    /**
     * Sets name prefix.
     *
     * @param namePrefix the name prefix
     */
    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    /**
     * Sets parent traveler ref number.
     *
     * @param parentRef the parent ref
     */
    public void setParentTravelerRefNumber(String parentRef) {
        this.parentTravelerRefNumber = parentRef;
    }

    /**
     * Sets passenger type code.
     *
     * @param passengerTypeCode the passenger type code
     */
    public void setPassengerTypeCode(String passengerTypeCode) {
        this.passengerTypeCode = passengerTypeCode;
    }

    /**
     * Sets pax type.
     *
     * @param paxType the pax type
     */
    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }

    /**
     * Sets surname.
     *
     * @param surname the surname
     */
    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * Sets telephones.
     *
     * @param telephones the telephones
     */
    public void setTelephones(List<Telephone> telephones) {
        Telephones = telephones;
    }

    /**
     * Sets traveler ref number.
     *
     * @param travelerRefNumber the traveler ref number
     */
    public void setTravelerRefNumber(String travelerRefNumber) {
        this.travelerRefNumber = travelerRefNumber;
    }

    @Override
    public String toString() {
        return "ExtendedPassenger{" +
                "passengerTypeCode='" + passengerTypeCode + '\'' +
                ", farePTC='" + farePTC + '\'' +
                ", namePrefix='" + namePrefix + '\'' +
                ", givenName='" + givenName + '\'' +
                ", surname='" + surname + '\'' +
                ", memberNumber='" + memberNumber + '\'' +
                ", paxType='" + paxType + '\'' +
                ", travelerRefNumber='" + travelerRefNumber + '\'' +
                ", dob='" + dob + '\'' +
                ", Telephones=" + Telephones +
                ", addresses=" + addresses +
                ", emails=" + emails +
                ", infant=" + infant +
                ", child=" + child +
                ", parentTravelerRefNumber='" + parentTravelerRefNumber + '\'' +
                '}';
    }

    public static final Creator<ExtendedPassenger> CREATOR = new Creator<ExtendedPassenger>() {
        @Override
        public ExtendedPassenger createFromParcel(Parcel in) {
            return new ExtendedPassenger(in);
        }

        @Override
        public ExtendedPassenger[] newArray(int size) {
            return new ExtendedPassenger[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine strings, three typed lists, two flag bytes and a final string, in this exact
     * order. ExtendedPassenger(Parcel) reads positionally, so any change here needs the same
     * change there.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(passengerTypeCode);
        parcel.writeString(farePTC);
        parcel.writeString(namePrefix);
        parcel.writeString(givenName);
        parcel.writeString(surname);

        parcel.writeString(memberNumber);
        parcel.writeString(paxType);
        parcel.writeString(travelerRefNumber);
        parcel.writeString(dob);

        // writeTypedList marks a null list with a -1 count, and createTypedArrayList turns that
        // back into null, so null lists stay null. The element types must be Parcelable with a
        // CREATOR matching the ones used when reading.
        parcel.writeTypedList(Telephones);
        parcel.writeTypedList(addresses);
        parcel.writeTypedList(emails);

        // The booleans are written as one byte each, 1 for true and 0 for false.
        parcel.writeByte((byte)(infant ? 1 : 0));
        parcel.writeByte((byte)(child ? 1 : 0));

        parcel.writeString(parentTravelerRefNumber);

    }

    /**
     * Reads back in writeToParcel's order. Each list is rebuilt as a new ArrayList through its
     * element type's CREATOR.
     */
    public ExtendedPassenger(Parcel in) {

        passengerTypeCode = in.readString();
        farePTC = in.readString();
        namePrefix = in.readString();
        givenName = in.readString();
        surname = in.readString();

        memberNumber = in.readString();
        paxType = in.readString();
        travelerRefNumber = in.readString();
        dob = in.readString();

        Telephones = in.createTypedArrayList(Telephone.CREATOR);
        addresses = in.createTypedArrayList(Address.CREATOR);
        emails = in.createTypedArrayList(Email.CREATOR);

        // Any non-zero byte reads as true, which matches the 1/0 written by writeToParcel.
        infant = in.readByte() != 0;
        child =  in.readByte() != 0;

        parentTravelerRefNumber = in.readString();

    }
}
