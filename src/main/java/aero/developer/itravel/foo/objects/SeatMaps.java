/*
 * Carries a processing time in milliseconds, two boolean flags and an airline string. It also
 * holds three lists: SeatMap objects, Error objects and warning strings. Like SeatMap, it can be
 * serialized or written to an Android Parcel. The Parcel path relies on writeToParcel and the
 * private Parcel constructor keeping one field order, with a flag byte before each list so that a
 * null list reads back as null. Rebuilding from a Parcel goes through CREATOR, because the Parcel
 * constructor is private.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeatMaps implements Serializable, Parcelable {
    private static final long serialVersionUID = -1135127456986101683L;

    /**
     * Stays -1 unless the setter sets it or a Parcel supplies it.
     */
    private int processingDurationMillis = -1;
    private boolean authorisedAPI = false;
    private boolean success = false;
    private String airline = null;
    /**
     * All three lists start empty rather than null. Only the setters or the Parcel constructor can
     * make them null.
     */
    private List<SeatMap> seatMaps = new ArrayList<SeatMap>();
    private List<Error> errors = new ArrayList<Error>();
    private List<String> warnings = new ArrayList<String>();

    public SeatMaps() {
        super();
    }

    public String getAirline() {
        return airline;
    }

    /**
     * Returns the stored errors list itself, not a copy. setError replaces it outright.
     */
    public List<Error> getError() {
        return errors;
    }

    public int getProcessingDurationMillis() {
        return processingDurationMillis;
    }

    public List<SeatMap> getSeatMaps() {
        return seatMaps;
    }

    public List<String> getWarnings() {
        return warnings;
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

    public void setError(List<Error> error) {
        this.errors = error;
    }

    public void setProcessingDurationMillis(int processingDurationMillis) {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setSeatMaps(List<SeatMap> seatMaps) {
        this.seatMaps = seatMaps;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWarnings(List<String> warnings) {
        this.warnings = warnings;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SeatMaps{");
        sb.append("processingDurationMillis=").append(processingDurationMillis);
        sb.append(", authorisedAPI=").append(authorisedAPI);
        sb.append(", success=").append(success);
        sb.append(", airline='").append(airline).append('\'');
        sb.append(", seatMaps=").append(seatMaps);
        sb.append(", errors=").append(errors);
        sb.append(", warnings=").append(warnings);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(processingDurationMillis);
        // Each boolean goes out as one byte: 0x01 for true and 0x00 for false. The reader treats
        // any non-zero byte as true.
        dest.writeByte((byte) (authorisedAPI ? 0x01 : 0x00));
        dest.writeByte((byte) (success ? 0x01 : 0x00));
        dest.writeString(airline);
        // Each list is written as a flag byte followed, only when the list is non-null, by its
        // contents. Example: with seatMaps null and the other two lists empty, this writes 0x00,
        // then 0x01 and an empty errors list, then 0x01 and an empty warnings list.
        if (seatMaps == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(seatMaps);
        }
        if (errors == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(errors);
        }
        if (warnings == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(warnings);
        }
    }

    /**
     * Android looks up this public static field by name when unparceling. It is the only route
     * outside this class to the private Parcel constructor.
     */
    public static final Parcelable.Creator<SeatMaps> CREATOR = new Parcelable.Creator<SeatMaps>() {
        @Override
        public SeatMaps createFromParcel(Parcel source) {
            return new SeatMaps(source);
        }

        @Override
        public SeatMaps[] newArray(int size) {
            return new SeatMaps[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: the int, two flag bytes, the airline, then the
     * three flagged lists. Any change to the write order must be repeated here.
     */
    private SeatMaps(Parcel in) {
        super();
        processingDurationMillis = in.readInt();
        authorisedAPI = in.readByte() != 0x00;
        success = in.readByte() != 0x00;
        airline = in.readString();
        // A flag of 0x01 restores a list. Any other value sets the field to null, matching the
        // 0x00 that writeToParcel writes for a null list.
        if (in.readByte() == 0x01) {
            seatMaps = new ArrayList<SeatMap>();
            in.readList(seatMaps, SeatMap.class.getClassLoader());
        } else {
            seatMaps = null;
        }
        if (in.readByte() == 0x01) {
            errors = new ArrayList<Error>();
            // Each list is read with the class loader of its element type, so that readList can
            // rebuild those elements.
            in.readList(errors, Error.class.getClassLoader());
        } else {
            errors = null;
        }
        if (in.readByte() == 0x01) {
            warnings = new ArrayList<String>();
            in.readList(warnings, String.class.getClassLoader());
        } else {
            warnings = null;
        }
    }
}
