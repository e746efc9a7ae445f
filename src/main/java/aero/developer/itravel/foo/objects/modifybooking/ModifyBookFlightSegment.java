/*
 * Carries one flight segment of a booking modification as twelve plain strings and moves it across
 * Android Parcels. writeToParcel writes the fields one after another, and the CREATOR rebuilds an
 * object by handing the Parcel to the Parcel constructor, which reads them back in the same
 * sequence. The writeString calls and the readString calls are a pair: adding, removing or
 * reordering a field in one list without the other shifts every later value into the wrong field.
 * Getters and setters simply read and replace fields, and nothing checks or parses the values.
 */
package aero.developer.itravel.foo.objects.modifybooking;

import android.os.Parcel;
import android.os.Parcelable;

public class ModifyBookFlightSegment implements Parcelable {

    /**
     * Android looks up this static field by reflection when unparcelling, for example when a
     * Parcel list is read with this class's class loader, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<ModifyBookFlightSegment> CREATOR =
            new Creator<ModifyBookFlightSegment>() {
                @Override
                public ModifyBookFlightSegment createFromParcel(Parcel source) {
                    return new ModifyBookFlightSegment(source);
                }

                @Override
                public ModifyBookFlightSegment[] newArray(int size) {
                    // Returns an array of the requested length whose slots are all null; for
                    // example, size 3 gives three nulls.
                    return new ModifyBookFlightSegment[size];
                }
            };

    private String flightRPH;
    private String flightNumber;
    private String operatingAirline;
    private String marketingAirline;

    // booking class
    private String resBookDesigCode;

    /**
     * Airports, cabin class and the separate date and time values are stored as raw text, and
     * nothing here checks their format or that departure comes before arrival.
     */
    private String departureAirport;
    private String arrivalAirport;
    private String cabinClass;
    private String departureTime;
    private String arrivalDate;
    private String arrivalTime;
    private String departureDate;



    /**
     * Leaves every field null until setters fill it. A segment built this way and then parcelled
     * writes twelve null strings, and each reads back as null.
     */
    public ModifyBookFlightSegment() {
        // Empty Constructor
    }


    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getCabinClass() {
        return cabinClass;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getFlightRPH() {
        return flightRPH;
    }

    public String getMarketingAirline() {
        return marketingAirline;
    }

    public String getOperatingAirline() {
        return operatingAirline;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCabinClass(String cabinClass) {
        this.cabinClass = cabinClass;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFlightRPH(String flightRPH) {
        this.flightRPH = flightRPH;
    }

    public void setMarketingAirline(String marketingAirline) {
        this.marketingAirline = marketingAirline;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }


    @Override
    public String toString() {
        // Null fields print as 'null' inside quotes, so the output cannot tell a null field from
        // the literal text null.
        return "ModifyBookFlightSegment{" +
                "flightRPH='" + flightRPH + '\'' +
                ", flightNumber='" + flightNumber + '\'' +
                ", operatingAirline='" + operatingAirline + '\'' +
                ", marketingAirline='" + marketingAirline + '\'' +
                ", resBookDesigCode='" + resBookDesigCode + '\'' +
                ", departureAirport='" + departureAirport + '\'' +
                ", arrivalAirport='" + arrivalAirport + '\'' +
                ", cabinClass='" + cabinClass + '\'' +
                ", departureTime='" + departureTime + '\'' +
                ", arrivalDate='" + arrivalDate + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", departureDate='" + departureDate + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors, which is true because only
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // Fields are written in declaration order. The Parcel constructor must read them in
        // exactly this order, because Parcel strings carry no field names.
        parcel.writeString(this.flightRPH);
        parcel.writeString(this.flightNumber);
        parcel.writeString(this.operatingAirline);
        parcel.writeString(this.marketingAirline);
        parcel.writeString(this.resBookDesigCode);
        parcel.writeString(this.departureAirport);
        parcel.writeString(this.arrivalAirport);
        parcel.writeString(this.cabinClass);
        parcel.writeString(this.departureTime);
        parcel.writeString(this.arrivalDate);
        parcel.writeString(this.arrivalTime);
        parcel.writeString(this.departureDate);

    }

    public ModifyBookFlightSegment(Parcel in) {

        // Each readString takes the next value written by writeToParcel, and a null written there
        // reads back as null.
        this.flightRPH = in.readString();
        this.flightNumber = in.readString();
        this.operatingAirline = in.readString();
        this.marketingAirline = in.readString();
        this.resBookDesigCode = in.readString();
        this.departureAirport = in.readString();
        this.arrivalAirport = in.readString();
        this.cabinClass = in.readString();
        this.departureTime = in.readString();
        this.arrivalDate = in.readString();
        this.arrivalTime = in.readString();
        this.departureDate = in.readString();

    }



}
