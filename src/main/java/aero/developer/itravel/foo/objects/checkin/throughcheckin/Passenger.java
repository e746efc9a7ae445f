/*
 * Carries one adult passenger's check-in details (first, middle and last name, ticket and
 * accounting data, contact data, a frequent-flyer number and one TravelDocument) and moves them
 * through an Android Parcel. Strings use writeString and readString, and the two nested objects
 * use writeValue and readValue, so any of them may be null and still round-trip. writeToParcel and
 * the Parcel constructor walk the ten fields in one fixed order. The no-argument constructor plus
 * the setters is the other way to fill an instance.
 */
package aero.developer.itravel.foo.objects.checkin.throughcheckin;

import android.os.Parcel;
import android.os.Parcelable;

public class Passenger implements Parcelable {
    private TravelDocument travelDocument;
    private String firstName;
    private String middleName;
    private String lastName;
    private String ticketNumber;
    private String accountingCode;
    private String email;
    private FrequentFlyerNumber frequentFlyerNumber;
    private String mobileNumber;
    private String formAndSerialNumber;

    public Passenger() {
    }

    /**
     * Reads the ten fields back in writeToParcel's order, travelDocument first and
     * formAndSerialNumber last; readValue needs each nested class's loader to locate that class's
     * CREATOR.
     */
    public Passenger(Parcel in) {
        travelDocument = (TravelDocument) in.readValue(TravelDocument.class.getClassLoader());
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        ticketNumber = in.readString();
        accountingCode = in.readString();
        email = in.readString();
        frequentFlyerNumber = (FrequentFlyerNumber) in.readValue(FrequentFlyerNumber.class.getClassLoader());
        mobileNumber = in.readString();
        formAndSerialNumber = in.readString();
    }

    /**
     * ThroughCheckInPassenger's readValue reaches this CREATOR when it meets a parcelled
     * Passenger, and newArray lets Parcel allocate a Passenger array of the given size.
     */
    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel in) {
            return new Passenger(in);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };

    public String getAccountingCode() {
        return accountingCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFormAndSerialNumber() {
        return formAndSerialNumber;
    }

    public FrequentFlyerNumber getFrequentFlyerNumber() {
        return frequentFlyerNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public TravelDocument getTravelDocument() {
        return travelDocument;
    }


    public void setAccountingCode(String accountingCode) {
        this.accountingCode = accountingCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFormAndSerialNumber(String formAndSerialNumber) {
        this.formAndSerialNumber = formAndSerialNumber;
    }

    public void setFrequentFlyerNumber(FrequentFlyerNumber frequentFlyerNumber) {
        this.frequentFlyerNumber = frequentFlyerNumber;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }


    public void setTravelDocument(TravelDocument travelDocument) {
        this.travelDocument = travelDocument;
    }

    /**
     * frequentFlyerNumber is appended through its own toString, so it shows as
     * FrequentFlyerNumber{ffn='...'} inside this text, or as null.
     */
    @Override
    public String toString() {
        return "Passenger{" +
                "travelDocument=" + travelDocument +
                ", firstName='" + firstName + '\'' +
                ", middleName='" + middleName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", ticketNumber='" + ticketNumber + '\'' +
                ", accountingCode='" + accountingCode + '\'' +
                ", email='" + email + '\'' +
                ", frequentFlyerNumber=" + frequentFlyerNumber +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", formAndSerialNumber='" + formAndSerialNumber + '\'' +
                '}';
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike InfantPassenger, this layout has no apiIno slot and puts middleName between first and
     * last name, so the two parcel layouts differ and neither can be read with the other's
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(travelDocument);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(ticketNumber);
        dest.writeString(accountingCode);
        dest.writeString(email);
        // writeValue tags the frequent-flyer object with its class, so a null one is written as a
        // null marker and read back as null.
        dest.writeValue(frequentFlyerNumber);
        dest.writeString(mobileNumber);
        dest.writeString(formAndSerialNumber);
    }
}
