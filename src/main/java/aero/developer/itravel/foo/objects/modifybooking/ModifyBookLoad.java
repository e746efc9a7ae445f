/*
 * Holds the result of loading a booking for modification: its flight segments, fare data, status
 * flags and any errors or warnings, and moves it across Android Parcels. Its only constructor
 * reads from a Parcel, so within this class an instance comes from unparcelling, and setters can
 * change it afterwards. writeToParcel and that constructor share one field sequence. Each of the
 * three lists is preceded by a presence byte, so a null list survives the round trip as null
 * rather than failing or becoming empty.
 */
package aero.developer.itravel.foo.objects.modifybooking;

import aero.developer.itravel.foo.objects.Error;
import aero.developer.itravel.foo.objects.Warning;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModifyBookLoad implements Parcelable {

    /**
     * Android uses this static field to rebuild instances. Its two methods only delegate to the
     * Parcel constructor or allocate an array of nulls.
     */
    public static final Creator<ModifyBookLoad> CREATOR =
            new Creator<ModifyBookLoad>() {
                @Override
                public ModifyBookLoad createFromParcel(Parcel source) {
                    return new ModifyBookLoad(source);
                }

                @Override
                public ModifyBookLoad[] newArray(int size) {
                    return new ModifyBookLoad[size];
                }
            };

    /**
     * This list is written with writeList, which requires each element to be a type Parcel can
     * write; ModifyBookFlightSegment qualifies because it is Parcelable.
     */
    private List<ModifyBookFlightSegment> flightSegments;
    private boolean repricable;
    private String ticketFare;
    private String fareCurrency;
    private int processingDurationMillis;
    private boolean authorisedAPI;
    private boolean success;
    private String airline;
    private List<Error> Errors;
    private List<Warning> Warnings;


    public ModifyBookLoad(Parcel in) {
        // Presence byte: 0x01 means a list follows, and any other value yields null. An empty list
        // was written as 0x01 plus a zero size, so it reads back as an empty ArrayList, not null.
        if (in.readByte() == 0x01) {
            flightSegments = new ArrayList<ModifyBookFlightSegment>();
            // The class loader lets Parcel locate ModifyBookFlightSegment and its CREATOR. The
            // result is always a new ArrayList, whatever list type was written.
            in.readList(flightSegments, ModifyBookFlightSegment.class.getClassLoader());
        } else {
            flightSegments = null;
        }

        // Each boolean travels as one byte, and any non-zero byte reads as true, whereas the list
        // flags above need exactly 0x01.
        repricable = in.readByte() != 0x00;
        ticketFare = in.readString();
        fareCurrency = in.readString();
        processingDurationMillis = in.readInt();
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
            Warnings = new ArrayList<Warning>();
            in.readList(Warnings, Warning.class.getClassLoader());
        } else {
            Warnings = null;
        }
    }




    public String getAirline() {
        return airline;
    }

    public List<Error> getErrors() {
        return Errors;
    }

    public String getFareCurrency() {
        return fareCurrency;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this object and in its
     * next parcel.
     */
    public List<ModifyBookFlightSegment> getFlightSegments() {
        return flightSegments;
    }

    public int getProcessingDurationMillis() {
        return processingDurationMillis;
    }

    public String getTicketFare() {
        return ticketFare;
    }

    public List<Warning> getWarnings() {
        return Warnings;
    }

    public boolean isAuthorisedAPI() {
        return authorisedAPI;
    }

    public boolean isRepricable() {
        return repricable;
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

    public void setErrors(List<Error> errors) {
        Errors = errors;
    }

    public void setFareCurrency(String fareCurrency) {
        this.fareCurrency = fareCurrency;
    }

    public void setFlightSegments(List<ModifyBookFlightSegment> flightSegments) {
        this.flightSegments = flightSegments;
    }

    public void setProcessingDurationMillis(int processingDurationMillis) {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setRepricable(boolean repricable) {
        this.repricable = repricable;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTicketFare(String ticketFare) {
        this.ticketFare = ticketFare;
    }

    public void setWarnings(List<Warning> warnings) {
        Warnings = warnings;
    }

    @Override
    public String toString() {
        return "ModifyBookLoad{" +
                "flightSegments=" + flightSegments +
                ", repricable=" + repricable +
                ", ticketFare='" + ticketFare + '\'' +
                ", fareCurrency='" + fareCurrency + '\'' +
                ", processingDurationMillis=" + processingDurationMillis +
                ", authorisedAPI=" + authorisedAPI +
                ", success=" + success +
                ", airline='" + airline + '\'' +
                ", Errors=" + Errors +
                ", Warnings=" + Warnings +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null list writes only the 0x00 flag. The constructor then skips readList, which keeps
        // the stream aligned for the fields that follow.
        if (flightSegments == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(flightSegments);
        }

        // The order must match the constructor: the repricable byte, ticketFare, fareCurrency, the
        // duration int, the authorisedAPI and success bytes, then airline.
        dest.writeByte((byte) (repricable ? 0x01 : 0x00));
        dest.writeString(ticketFare);
        dest.writeString(fareCurrency);
        dest.writeInt(processingDurationMillis);
        dest.writeByte((byte) (authorisedAPI ? 0x01 : 0x00));
        dest.writeByte((byte) (success ? 0x01 : 0x00));
        dest.writeString(airline);


        // Errors and Warnings use the same flag-then-list scheme, so their element types must also
        // be writable by Parcel.writeList.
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
    }


}
