package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Class to contains flight segment informations
 */
@SuppressWarnings("unused")
public class FlightSegment implements Parcelable {

    private String flightNumber = null;
    private String departureAirport = null;
    private String arrivalAirport = null;
    private String depDate = null;
    private String airlineCode = null;
    /**
     * Android rebuilds instances through this field. createFromParcel hands over to the private
     * Parcel constructor, which reads the fields back in the order that writeToParcel writes them.
     */
    public static final Creator<FlightSegment> CREATOR = new Creator<FlightSegment>() {
        @Override
        public FlightSegment createFromParcel(Parcel in) {
            return new FlightSegment(in);
        }

        @Override
        public FlightSegment[] newArray(int size) {
            return new FlightSegment[size];
        }
    };

    /**
     * retrieve the JSON Representation of data
     *
     * @return the JSON representation of data
     */
    private String toJson(){
        // Gson serialises the instance fields by reflection, so the static CREATOR is not
        // included. With default settings, null fields are left out of the output.
        Gson mapper = new Gson();
        return mapper.toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails this instanceof check and returns false. A subclass instance can
        // still compare equal.
        if (!(o instanceof FlightSegment)) return false;

        FlightSegment that = (FlightSegment) o;

        // Each field is compared null-safely. Two nulls count as equal, but null against a value
        // does not.
        if (airlineCode != null ? !airlineCode.equals(that.airlineCode) : that.airlineCode != null) return false;
        if (arrivalAirport != null ? !arrivalAirport.equals(that.arrivalAirport) : that.arrivalAirport != null)
            return false;
        if (depDate != null ? !depDate.equals(that.depDate) : that.depDate != null) return false;
        if (departureAirport != null ? !departureAirport.equals(that.departureAirport) : that.departureAirport != null)
            return false;
        if (flightNumber != null ? !flightNumber.equals(that.flightNumber) : that.flightNumber != null) return false;

        return true;
    }

    /**
     * <p>
     * airlineCode.
     * </p>
     *
     * @return the airlineCode
     */
    public String getAirlineCode() {
        return airlineCode;
    }

    /**
     * <p>
     * arrivalAirport.
     * </p>
     *
     * @return the arrivalAirport
     */
    public String getArrivalAirport() {
        return arrivalAirport;
    }

    /**
     * <p>
     * depDate.
     * </p>
     *
     * @return the depDate
     */
    public String getDepDate() {
        return depDate;
    }

    /**
     * <p>
     * departureAirport.
     * </p>
     *
     * @return the departureAirport
     */
    public String getDepartureAirport() {
        return departureAirport;
    }

    /**
     * <p>
     * flightNumber.
     * </p>
     *
     * @return the flightNumber
     */
    public String getFlightNumber() {
        return flightNumber;
    }

    @Override
    public int hashCode() {
        // This hashes the same five fields that equals compares, so equal segments always get
        // equal hashes. A null field adds 0, so a segment with every field null hashes to 0.
        int result = flightNumber != null ? flightNumber.hashCode() : 0;
        result = 31 * result + (departureAirport != null ? departureAirport.hashCode() : 0);
        result = 31 * result + (arrivalAirport != null ? arrivalAirport.hashCode() : 0);
        result = 31 * result + (depDate != null ? depDate.hashCode() : 0);
        result = 31 * result + (airlineCode != null ? airlineCode.hashCode() : 0);
        return result;
    }

    /**
     * <p>
     * airlineCode.
     * </p>
     *
     * @param airlineCode the airlineCode to set
     */
    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    /**
     * <p>
     * arrivalAirport.
     * </p>
     *
     * @param arrivalAirport the arrivalAirport to set
     */
    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    /**
     * <p>
     * depDate.
     * </p>
     *
     * @param depDate the depDate to set
     */
    public void setDepDate(String depDate) {
        this.depDate = depDate;
    }

    /**
     * <p>
     * departureAirport.
     * </p>
     *
     * @param departureAirport the departureAirport to set
     */
    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    /**
     * <p>
     * flightNumber.
     * </p>
     *
     * @param flightNumber the flightNumber to set
     */
    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    @Override
    public String toString() {
        return "FlightSegment{" +
                "flightNumber='" + flightNumber + '\'' +
                ", departureAirport='" + departureAirport + '\'' +
                ", arrivalAirport='" + arrivalAirport + '\'' +
                ", depDate='" + depDate + '\'' +
                ", airlineCode='" + airlineCode + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is flightNumber, departureAirport, arrivalAirport, depDate, airlineCode,
        // and it must match the reads in the Parcel constructor. Adding or moving a field on only
        // one side shifts every later value into the wrong field.
        dest.writeString(flightNumber);
        dest.writeString(departureAirport);
        dest.writeString(arrivalAirport);
        dest.writeString(depDate);
        dest.writeString(airlineCode);
    }

    /**
     * <p>
     * Constructor for FlightSegment.
     * </p>
     */
    public FlightSegment() {
        // nothing
    }

    /**
     * <p>
     * Constructor for FlightSegment.
     * </p>
     *
     * @param flightNumber     a {@link java.lang.String} object
     * @param departureAirport a {@link java.lang.String} object
     * @param arrivalAirport   a {@link java.lang.String} object
     * @param depDate          a {@link java.lang.String} object
     * @param airlineCode      a {@link java.lang.String} object
     */
    public FlightSegment(final String flightNumber, final String departureAirport, final String arrivalAirport, final String depDate, final String airlineCode) {
        super();
        this.flightNumber = flightNumber;
        this.departureAirport = departureAirport;
        this.arrivalAirport = arrivalAirport;
        this.depDate = depDate;
        this.airlineCode = airlineCode;
    }

    /**
     * This reads in exactly the order writeToParcel wrote. A null string written by writeString
     * comes back as null.
     */
    private FlightSegment(Parcel in) {
        this.flightNumber = in.readString();
        this.departureAirport = in.readString();
        this.arrivalAirport = in.readString();
        this.depDate = in.readString();
        this.airlineCode = in.readString();
    }
}
