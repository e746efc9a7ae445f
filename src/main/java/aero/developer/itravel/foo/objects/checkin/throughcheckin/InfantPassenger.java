/*
 * Carries an infant's check-in details (names, ticket and contact data, a frequent-flyer number
 * and two TravelDocument objects) and flattens them into a Parcel so ThroughCheckInPassenger can
 * hold one as its infantOnLap. Plain strings go through writeString and readString. The three
 * nested objects go through writeValue and readValue, which also record their class, so a null or
 * a Parcelable comes back as the same kind. The Parcel constructor and writeToParcel must walk the
 * fields in the same order, while the nine-argument constructor and the setters are the other ways
 * to fill an instance.
 */
package aero.developer.itravel.foo.objects.checkin.throughcheckin;

import android.os.Parcel;
import android.os.Parcelable;

public class InfantPassenger implements Parcelable {
    private TravelDocument travelDocument;
    private String firstName;
    private String ticketNumber;
    private String accountingCode;
    private String email;
    private FrequentFlyerNumber frequentFlyerNumber;
    private String mobileNumber;
    private String formAndSerialNumber;
    private String lastName;
    /**
     * Second TravelDocument slot that the nine-argument constructor does not set; only setApiIno
     * and the Parcel constructor fill it, and it is the first value written to a parcel.
     */
    private TravelDocument apiIno;

    public InfantPassenger() {
    }

    /**
     * Builds the infant record from nine values; apiIno stays null until setApiIno is called.
     */
    public InfantPassenger(TravelDocument travelDocument, String firstName, String ticketNumber,
                           String accountingCode, String email, FrequentFlyerNumber frequentFlyerNumber,
                           String mobileNumber, String formAndSerialNumber, String lastName) {
        this.travelDocument = travelDocument;
        this.firstName = firstName;
        this.ticketNumber = ticketNumber;
        this.accountingCode = accountingCode;
        this.email = email;
        this.frequentFlyerNumber = frequentFlyerNumber;
        this.mobileNumber = mobileNumber;
        this.formAndSerialNumber = formAndSerialNumber;
        this.lastName = lastName;
    }

    public InfantPassenger(Parcel in) {
        // read in the same order as writeToParcel writes
        this.apiIno = (TravelDocument) in.readValue(TravelDocument.class.getClassLoader());
        travelDocument = (TravelDocument) in.readValue(TravelDocument.class.getClassLoader());
        firstName = in.readString();
        ticketNumber = in.readString();
        accountingCode = in.readString();
        email = in.readString();
        frequentFlyerNumber = (FrequentFlyerNumber) in.readValue(FrequentFlyerNumber.class.getClassLoader());
        mobileNumber = in.readString();
        formAndSerialNumber = in.readString();
        lastName = in.readString();
    }

    /**
     * ThroughCheckInPassenger's readValue reaches this CREATOR to rebuild an infant from its
     * parcel, and newArray lets Parcel allocate an InfantPassenger array of the given size.
     */
    public static final Creator<InfantPassenger> CREATOR = new Creator<InfantPassenger>() {
        @Override
        public InfantPassenger createFromParcel(Parcel in) {
            return new InfantPassenger(in);
        }

        @Override
        public InfantPassenger[] newArray(int size) {
            return new InfantPassenger[size];
        }
    };

    public String getAccountingCode() {
        return accountingCode;
    }

    public TravelDocument getApiIno() {
        return apiIno;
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

    public void setApiIno(TravelDocument apiIno) {
        this.apiIno = apiIno;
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
     * Lists the infant's fields for logging through each nested object's own toString; apiIno is
     * not part of the text, so two objects that differ only there print alike.
     */
    @Override
    public String toString() {
        return "Passenger{" +
                "travelDocument=" + travelDocument +
                ", firstName='" + firstName + '\'' +
                ", ticketNumber='" + ticketNumber + '\'' +
                ", accountingCode='" + accountingCode + '\'' +
                ", email='" + email + '\'' +
                ", frequentFlyerNumber='" + frequentFlyerNumber + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", formAndSerialNumber='" + formAndSerialNumber + '\'' +
                ", lastName='" + lastName + '\'' +
                '}';
    }

    /**
     * Returns 0 because none of the written fields carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes apiIno first and lastName last. Adding, removing or reordering a field here without
     * the same change in the Parcel constructor makes every later read land on the wrong field,
     * for example a readString meeting a value tag written by writeValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(apiIno);
        dest.writeValue(travelDocument);
        dest.writeString(firstName);
        dest.writeString(ticketNumber);
        dest.writeString(accountingCode);
        dest.writeString(email);
        dest.writeValue(frequentFlyerNumber);
        dest.writeString(mobileNumber);
        dest.writeString(formAndSerialNumber);
        dest.writeString(lastName);
    }
}
