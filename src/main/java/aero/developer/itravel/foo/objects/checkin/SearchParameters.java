/*
 * Holds seven string fields describing a flight ticket and booking: ticket number, carrier,
 * booking reference, departure date and location, flight number and accounting code. It can pass
 * between Android components as a Parcelable and can also be written with Java serialization.
 * writeToParcel and the private Parcel constructor must keep one shared field order, and CREATOR
 * is how Android rebuilds an instance from a Parcel.
 */
package aero.developer.itravel.foo.objects.checkin;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SearchParameters implements Parcelable, Serializable {

    private static final long serialVersionUID = 1756113769043085919L;
    private String ticketingFormAndSerialNumber;
    private String flightCarrierCode;
    private String bookingReferenceID;
    private String dateOfDeparture;
    private String departureLocationCode;
    private String flightNumber;
    private String ticketAccountingCode;

    @Override
    public String toString() {
        return "SearchParameters{" +
                "ticketingFormAndSerialNumber='" + ticketingFormAndSerialNumber + '\'' +
                ", flightCarrierCode='" + flightCarrierCode + '\'' +
                ", bookingReferenceID='" + bookingReferenceID + '\'' +
                ", dateOfDeparture='" + dateOfDeparture + '\'' +
                ", departureLocationCode='" + departureLocationCode + '\'' +
                ", flightNumber='" + flightNumber + '\'' +
                ", ticketAccountingCode='" + ticketAccountingCode + '\'' +
                '}';
    }

    public String getBookingReferenceID() {
        return bookingReferenceID;
    }

    public void setBookingReferenceID(String bookingReferenceID) {
        this.bookingReferenceID = bookingReferenceID;
    }

    public String getDateOfDeparture() {
        return dateOfDeparture;
    }

    public void setDateOfDeparture(String dateOfDeparture) {
        this.dateOfDeparture = dateOfDeparture;
    }

    public String getDepartureLocationCode() {
        return departureLocationCode;
    }

    public void setDepartureLocationCode(String departureLocationCode) {
        this.departureLocationCode = departureLocationCode;
    }

    public String getFlightCarrierCode() {
        return flightCarrierCode;
    }

    public void setFlightCarrierCode(String flightCarrierCode) {
        this.flightCarrierCode = flightCarrierCode;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getTicketAccountingCode() {
        return ticketAccountingCode;
    }

    public void setTicketAccountingCode(String ticketAccountingCode) {
        this.ticketAccountingCode = ticketAccountingCode;
    }

    public String getTicketingFormAndSerialNumber() {
        return ticketingFormAndSerialNumber;
    }

    public void setTicketingFormAndSerialNumber(String ticketingFormAndSerialNumber) {
        this.ticketingFormAndSerialNumber = ticketingFormAndSerialNumber;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special contents flag is needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven fields in declaration order and ignores the flag argument; null strings are
     * accepted by Parcel.writeString and come back as null.
     */
    @Override
    public void writeToParcel(Parcel pc, int flag) {
        pc.writeString(ticketingFormAndSerialNumber);
        pc.writeString(flightCarrierCode);
        pc.writeString(bookingReferenceID);
        pc.writeString(dateOfDeparture);
        pc.writeString(departureLocationCode);
        pc.writeString(flightNumber);
        pc.writeString(ticketAccountingCode);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, since a Parcel carries no
     * field names. For example, if the reads of departureLocationCode and flightNumber were
     * swapped, an object written with location LHR and flight 123 would come back with location
     * 123 and flight LHR. Any new field must be added at the same position in both methods.
     */
    private SearchParameters(Parcel pc){
        ticketingFormAndSerialNumber = pc.readString();
        flightCarrierCode = pc.readString();
        bookingReferenceID = pc.readString();
        dateOfDeparture = pc.readString();
        departureLocationCode = pc.readString();
        flightNumber = pc.readString();
        ticketAccountingCode = pc.readString();

    }

    /**
     * Leaves every field null, for building the object empty and filling it through setters.
     */
    public SearchParameters() {

    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class;
     * createFromParcel delegates to the private constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<SearchParameters> CREATOR
            = new Parcelable.Creator<SearchParameters>() {
        public SearchParameters createFromParcel(Parcel in) {
            return new SearchParameters(in);
        }

        public SearchParameters[] newArray(int size) {
            return new SearchParameters[size];
        }
    };

    /**
     * Sets all seven fields at once in declaration order, storing the arguments as given with no
     * validation; super() only runs Object's constructor.
     */
    public SearchParameters(String ticketingFormAndSerialNumber, String flightCarrierCode, String bookingReferenceID, String dateOfDeparture, String departureLocationCode, String flightNumber, String ticketAccountingCode) {
        super();
        this.ticketingFormAndSerialNumber = ticketingFormAndSerialNumber;
        this.flightCarrierCode = flightCarrierCode;
        this.bookingReferenceID = bookingReferenceID;
        this.dateOfDeparture = dateOfDeparture;
        this.departureLocationCode = departureLocationCode;
        this.flightNumber = flightNumber;
        this.ticketAccountingCode = ticketAccountingCode;
    }

}
