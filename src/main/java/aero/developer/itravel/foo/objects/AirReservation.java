/*
 * Models a flight booking: route options, passengers, ticketing, special requests, remarks, seat
 * requests, pricing, booking codes, result flags and error and warning lists. It moves between
 * Android components as a Parcelable and also supports Java serialization. writeToParcel and the
 * Parcel constructor form one fixed sequence of writes and reads, and each list is preceded by a
 * presence byte so null and non-null lists can be told apart. equals and hashCode both use the
 * same eleven fields, from the booking reference through the fare currency, and ignore the rest.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.objects.reservation.FareBreakDown;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AirReservation implements Serializable, Parcelable {

    private static final long serialVersionUID = 6529609781329590473L;
    /**
     * Unset until a setter or constructor gives it a value; these field initializers run before
     * any constructor body, so every constructor starts from these defaults.
     */
    private String bookingReferenceID = null;
    /**
     * The lists start empty, so a default-built reservation can be appended to at once; setters
     * and the other constructors may still replace them with null.
     */
    private List<OriginDestinationOption> originDestinationOptions = new ArrayList<>();
    private List<ExtendedPassenger> passengers = new ArrayList<>();
    /**
     * Starts as a new Ticketing object rather than null.
     */
    private Ticketing ticketing = new Ticketing();
    private List<SSR> SSRs = new ArrayList<>();
    private List<Remark> remarks = new ArrayList<>();
    private List<String> OSIs = new ArrayList<>();
    private List<SeatRequest> seatRequest = new ArrayList<>();
    private List<PriceInfo> priceInfoList = new ArrayList<>();
    private String flightFare;
    private String fareCurrency;
    private String pnr;
    private String certificate;
    /**
     * Kept as text, not a number; it is copied through parcels and printed, but it is not part of
     * equals or hashCode.
     */
    private String processingDurationMillis = null;
    /**
     * Both flags default to true, so a reservation counts as authorised and successful until a
     * setter or parcel says otherwise.
     */
    private boolean authorisedAPI = true;
    private boolean success = true;
    private String airline = null;
    private List<Error> Errors = new ArrayList<>();
    private List<String> Warnings = new ArrayList<>();
    /**
     * Has no default and stays null unless set; it is parcelled with writeValue rather than behind
     * a presence byte.
     */
    private FareBreakDown fareBreakdown;

    /**
     * Leaves every field at its declared default: empty lists, a new Ticketing, both flags true
     * and the text fields null.
     */
    public AirReservation() {
    }

    public String getAirline() {
        return airline;
    }

    public String getBookingReferenceID() {
        return bookingReferenceID;
    }

    public String getCertificate() {
        return certificate;
    }

    public List<Error> getErrors() {
        return Errors;
    }

    public FareBreakDown getFareBreakdown() {
        return fareBreakdown;
    }

    public String getFareCurrency() {
        return fareCurrency;
    }

    public String getFlightFare() {
        return flightFare;
    }

    public List<String> getOSIs() {
        return OSIs;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this reservation.
     */
    public List<OriginDestinationOption> getOriginDestinationOptions() {
        return originDestinationOptions;
    }

    public List<ExtendedPassenger> getPassengers() {
        return passengers;
    }

    public String getPnr() {
        return pnr;
    }

    public List<PriceInfo> getPriceInfoList() {
        return priceInfoList;
    }

    public String getProcessingDurationMillis() {
        return processingDurationMillis;
    }

    public List<Remark> getRemarks() {
        return remarks;
    }

    public List<SSR> getSSRs() {
        return SSRs;
    }

    public List<SeatRequest> getSeatRequest() {
        return seatRequest;
    }

    public Ticketing getTicketing() {
        return ticketing;
    }

    public List<String> getWarnings() {
        return Warnings;
    }

    public boolean isAuthorisedAPI() {
        return authorisedAPI;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setAuthorisedAPI(boolean authorisedAPI) {
        this.authorisedAPI = authorisedAPI;
    }

    public void setBookingReferenceID(String bookingReferenceID) {
        this.bookingReferenceID = bookingReferenceID;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setErrors(List<Error> errors) {
        Errors = errors;
    }

    public void setFareBreakdown(FareBreakDown fareBreakdown) {
        this.fareBreakdown = fareBreakdown;
    }

    public void setFareCurrency(String fareCurrency) {
        this.fareCurrency = fareCurrency;
    }

    public void setFlightFare(String flightFare) {
        this.flightFare = flightFare;
    }

    public void setOSIs(List<String> OSIs) {
        this.OSIs = OSIs;
    }

    public void setOriginDestinationOptions(List<OriginDestinationOption> originDestinationOptions) {
        this.originDestinationOptions = originDestinationOptions;
    }

    public void setPassengers(List<ExtendedPassenger> passengers) {
        this.passengers = passengers;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setPriceInfoList(List<PriceInfo> priceInfoList) {
        this.priceInfoList = priceInfoList;
    }

    public void setProcessingDurationMillis(String processingDurationMillis) {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setRemarks(List<Remark> remarks) {
        this.remarks = remarks;
    }

    public void setSSRs(List<SSR> SSRs) {
        this.SSRs = SSRs;
    }

    public void setSeatRequest(List<SeatRequest> seatRequest) {
        this.seatRequest = seatRequest;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTicketing(Ticketing ticketing) {
        this.ticketing = ticketing;
    }

    public void setWarnings(List<String> warnings) {
        Warnings = warnings;
    }

    @Override
    public String toString() {
        return "AirReservation{" +
                "bookingReferenceID='" + bookingReferenceID + '\'' +
                ", originDestinationOptions=" + originDestinationOptions +
                ", passengers=" + passengers +
                ", ticketing=" + ticketing +
                ", SSRs=" + SSRs +
                ", remarks=" + remarks +
                ", OSIs=" + OSIs +
                ", seatRequest=" + seatRequest +
                ", priceInfoList=" + priceInfoList +
                ", flightFare='" + flightFare + '\'' +
                ", fareCurrency='" + fareCurrency + '\'' +
                ", pnr='" + pnr + '\'' +
                ", certificate='" + certificate + '\'' +
                ", processingDurationMillis='" + processingDurationMillis + '\'' +
                ", authorisedAPI=" + authorisedAPI +
                ", success=" + success +
                ", airline='" + airline + '\'' +
                ", Errors=" + Errors +
                ", Warnings=" + Warnings +
                ", fareBreakdown=" + fareBreakdown +
                '}';
    }

    public static final Creator<AirReservation> CREATOR = new Creator<AirReservation>() {
        @Override
        public AirReservation createFromParcel(Parcel in) {
            return new AirReservation(in);
        }

        @Override
        public AirReservation[] newArray(int size) {
            return new AirReservation[size];
        }
    };

    /**
     * Compares eleven fields in order and returns false at the first one that differs. pnr,
     * certificate, airline, the two flags, errors, warnings, timing and fare breakdown are not
     * compared, so two reservations that differ only there count as equal. The instanceof test
     * lets subclass instances match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AirReservation)) return false;

        AirReservation that = (AirReservation) o;

        // Each check reads as follows: if this side is non-null it must equal the other side,
        // otherwise the other side must also be null. Lists compare element by element, so the
        // element types need their own equals.
        if (getBookingReferenceID() != null ? !getBookingReferenceID().equals(that.getBookingReferenceID()) : that.getBookingReferenceID() != null) return false;
        if (getOriginDestinationOptions() != null ? !getOriginDestinationOptions().equals(that.getOriginDestinationOptions()) : that.getOriginDestinationOptions() != null)
            return false;
        if (getPassengers() != null ? !getPassengers().equals(that.getPassengers()) : that.getPassengers() != null)
            return false;
        if (getTicketing() != null ? !getTicketing().equals(that.getTicketing()) : that.getTicketing() != null)
            return false;
        if (getSSRs() != null ? !getSSRs().equals(that.getSSRs()) : that.getSSRs() != null) return false;
        if (getRemarks() != null ? !getRemarks().equals(that.getRemarks()) : that.getRemarks() != null)
            return false;
        if (getOSIs() != null ? !getOSIs().equals(that.getOSIs()) : that.getOSIs() != null) return false;
        if (getSeatRequest() != null ? !getSeatRequest().equals(that.getSeatRequest()) : that.getSeatRequest() != null) return false;
        if (getPriceInfoList() != null ? !getPriceInfoList().equals(that.getPriceInfoList()) : that.getPriceInfoList() != null)
            return false;
        if (getFlightFare() != null ? !getFlightFare().equals(that.getFlightFare()) : that.getFlightFare() != null)
            return false;
        // The last field decides the result directly instead of ending with return true.
        return getFareCurrency() != null ? getFareCurrency().equals(that.getFareCurrency()) : that.getFareCurrency() == null;

    }

    /**
     * Folds the same eleven fields that equals compares, so equal reservations give equal hashes,
     * and a null field adds 0. For example, when only fareCurrency is non-null, every earlier step
     * keeps result at 0 (0 times 31 plus 0), so the result is fareCurrency's own hash code.
     */
    @Override
    public int hashCode() {
        int result = getBookingReferenceID() != null ? getBookingReferenceID().hashCode() : 0;
        result = 31 * result + (getOriginDestinationOptions() != null ? getOriginDestinationOptions().hashCode() : 0);
        result = 31 * result + (getPassengers() != null ? getPassengers().hashCode() : 0);
        result = 31 * result + (getTicketing() != null ? getTicketing().hashCode() : 0);
        result = 31 * result + (getSSRs() != null ? getSSRs().hashCode() : 0);
        result = 31 * result + (getRemarks() != null ? getRemarks().hashCode() : 0);
        result = 31 * result + (getOSIs() != null ? getOSIs().hashCode() : 0);
        result = 31 * result + (getSeatRequest() != null ? getSeatRequest().hashCode() : 0);
        result = 31 * result + (getPriceInfoList() != null ? getPriceInfoList().hashCode() : 0);
        result = 31 * result + (getFlightFare() != null ? getFlightFare().hashCode() : 0);
        result = 31 * result + (getFareCurrency() != null ? getFareCurrency().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write here without the same change there shifts every later
     * read onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookingReferenceID);
        // Each list is written as a presence byte: 0x00 for null, or 0x01 followed by the list, so
        // the reader can restore null rather than an empty list.
        if (originDestinationOptions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList writes each element according to its runtime type, so elements must be
            // types a Parcel can write, such as Parcelable or Serializable objects.
            dest.writeList(originDestinationOptions);
        }
        if (passengers == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(passengers);
        }
        // writeValue records null itself and tags the value's type, so no presence byte is needed
        // here; Ticketing must be a type a Parcel can write.
        dest.writeValue(ticketing);
        if (SSRs == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(SSRs);
        }
        if (remarks == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(remarks);
        }
        if (OSIs == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(OSIs);
        }
        if (seatRequest == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(seatRequest);
        }
        if (priceInfoList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(priceInfoList);
        }
        // Plain strings go through writeString, which also handles null.
        dest.writeString(flightFare);
        dest.writeString(fareCurrency);
        dest.writeString(pnr);
        dest.writeString(certificate);
        dest.writeString(processingDurationMillis);
        // Booleans travel as one byte each, 0x01 for true and 0x00 for false.
        dest.writeByte((byte) (authorisedAPI ? 0x01 : 0x00));
        dest.writeByte((byte) (success ? 0x01 : 0x00));
        dest.writeString(airline);
        if (Errors == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(Errors);
        }
        if (Warnings == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(Warnings);
        }
        // Written last, so it is read last.
        dest.writeValue(fareBreakdown);
    }

    /**
     * Sets the booking reference, six lists and the Ticketing; the lists are stored as given, not
     * copied, so the caller and this object share them. The pricing fields keep their defaults: an
     * empty price list and a null fare and currency.
     */
    public AirReservation(String bookingReferenceID, List<OriginDestinationOption> originDestinationOptions,
                          List<ExtendedPassenger> passengers, Ticketing ticketing,
                          List<SSR> SSRs, List<Remark> remarks, List<String> OSIs, List<SeatRequest> seatRequest) {
        this.bookingReferenceID = bookingReferenceID;
        this.originDestinationOptions = originDestinationOptions;
        this.passengers = passengers;
        this.ticketing = ticketing;
        this.SSRs = SSRs;
        this.remarks = remarks;
        this.OSIs = OSIs;
        this.seatRequest = seatRequest;
    }

    /**
     * Adds the price list, fare and currency to the fields the shorter constructor sets; the
     * remaining fields keep their defaults, such as both flags true.
     */
    public AirReservation(String bookingReferenceID, List<OriginDestinationOption> originDestinationOptions,
                          List<ExtendedPassenger> passengers, Ticketing ticketing,
                          List<SSR> SSRs, List<Remark> remarks, List<String> OSIs, List<SeatRequest> seatRequest,
                          List<PriceInfo> priceInfoList, String flightFare, String fareCurrency) {
        this.bookingReferenceID = bookingReferenceID;
        this.originDestinationOptions = originDestinationOptions;
        this.passengers = passengers;
        this.ticketing = ticketing;
        this.SSRs = SSRs;
        this.remarks = remarks;
        this.OSIs = OSIs;
        this.seatRequest = seatRequest;
        this.priceInfoList = priceInfoList;
        this.flightFare = flightFare;
        this.fareCurrency = fareCurrency;
    }

    /**
     * Reads back in exactly writeToParcel's order. The declared defaults are assigned first and
     * then overwritten here, so a list sent as null arrives as null, not empty.
     */
    public AirReservation(Parcel in) {
        bookingReferenceID = in.readString();
        // A presence byte of 0x01 means a list follows, and readList fills a new list using the
        // element class's loader to rebuild each element; any other byte leaves the list null.
        if (in.readByte() == 0x01) {
            originDestinationOptions = new ArrayList<OriginDestinationOption>();
            in.readList(originDestinationOptions, OriginDestinationOption.class.getClassLoader());
        } else {
            originDestinationOptions = null;
        }
        if (in.readByte() == 0x01) {
            passengers = new ArrayList<ExtendedPassenger>();
            in.readList(passengers, ExtendedPassenger.class.getClassLoader());
        } else {
            passengers = null;
        }
        // readValue returns what writeValue stored, possibly null; the cast fails if a different
        // type was written in this slot.
        ticketing = (Ticketing) in.readValue(Ticketing.class.getClassLoader());
        if (in.readByte() == 0x01) {
            SSRs = new ArrayList<SSR>();
            in.readList(SSRs, SSR.class.getClassLoader());
        } else {
            SSRs = null;
        }
        if (in.readByte() == 0x01) {
            remarks = new ArrayList<Remark>();
            in.readList(remarks, Remark.class.getClassLoader());
        } else {
            remarks = null;
        }
        if (in.readByte() == 0x01) {
            OSIs = new ArrayList<String>();
            in.readList(OSIs, String.class.getClassLoader());
        } else {
            OSIs = null;
        }
        if (in.readByte() == 0x01) {
            seatRequest = new ArrayList<SeatRequest>();
            in.readList(seatRequest, SeatRequest.class.getClassLoader());
        } else {
            seatRequest = null;
        }
        if (in.readByte() == 0x01) {
            priceInfoList = new ArrayList<PriceInfo>();
            in.readList(priceInfoList, PriceInfo.class.getClassLoader());
        } else {
            priceInfoList = null;
        }
        flightFare = in.readString();
        fareCurrency = in.readString();
        pnr = in.readString();
        certificate = in.readString();
        processingDurationMillis = in.readString();
        // Any non-zero byte reads as true, matching the 0x01 written for true.
        authorisedAPI = in.readByte() != 0x00;
        success = in.readByte() != 0x00;
        airline = in.readString();
        if (in.readByte() == 0x01) {
            Errors = new ArrayList<Error>();
            in.readList(Errors, Error.class.getClassLoader());
        } else {
            Errors = null;
        }
        if (in.readByte() == 0x01) {
            Warnings = new ArrayList<String>();
            in.readList(Warnings, String.class.getClassLoader());
        } else {
            Warnings = null;
        }
        // Read last, mirroring the final write.
        fareBreakdown = (FareBreakDown) in.readValue(FareBreakDown.class.getClassLoader());
    }
}
