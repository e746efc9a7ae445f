/*
 * Holds five values: two flags, an int code, a reason string and a minute count. These can be
 * passed by Java serialization or through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The static CREATOR is what Android calls
 * to rebuild instances from a Parcel.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CheckinOption implements Serializable, Parcelable, Cloneable {

    private static final long serialVersionUID = 7502622589010386687L;
    private boolean eligible;
    private boolean openNow;
    private int notEligibleCode;
    private String notEligibleReason;
    private int timeToOpenMins;

    /**
     * Leaves both flags false, the two ints at 0 and the reason null until the setters run.
     */
    public CheckinOption() {
    }

    public int getNotEligibleCode() {
        return notEligibleCode;
    }

    public String getNotEligibleReason() {
        return notEligibleReason;
    }

    public int getTimeToOpenMins() {
        return timeToOpenMins;
    }

    public boolean isEligible() {
        return eligible;
    }

    public boolean isOpenNow() {
        return openNow;
    }

    public void setEligible(boolean eligible) {
        this.eligible = eligible;
    }

    public void setNotEligibleCode(int notEligibleCode) {
        this.notEligibleCode = notEligibleCode;
    }

    public void setNotEligibleReason(String notEligibleReason) {
        this.notEligibleReason = notEligibleReason;
    }

    public void setOpenNow(boolean openNow) {
        this.openNow = openNow;
    }

    public void setTimeToOpenMins(int timeToOpenMins) {
        this.timeToOpenMins = timeToOpenMins;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CheckinOption{");
        sb.append("eligible=").append(eligible);
        sb.append(", openNow=").append(openNow);
        sb.append(", notEligibleCode=").append(notEligibleCode);
        sb.append(", notEligibleReason='").append(notEligibleReason).append('\'');
        sb.append(", timeToOpenMins=").append(timeToOpenMins);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as one byte, 1 for true and 0 for false; the reading constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.eligible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.openNow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.notEligibleCode);
        // writeString accepts null and readString hands null back, so a missing reason survives
        // the round trip as null.
        dest.writeString(this.notEligibleReason);
        dest.writeInt(this.timeToOpenMins);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: byte, byte, int, string, int. Reordering
     * either side shifts every later field onto the wrong value.
     */
    public CheckinOption(Parcel in) {
        this.eligible = in.readByte() != 0;
        this.openNow = in.readByte() != 0;
        this.notEligibleCode = in.readInt();
        this.notEligibleReason = in.readString();
        this.timeToOpenMins = in.readInt();
    }

    /**
     * Android's Parcelable contract requires this public static field named CREATOR; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<CheckinOption> CREATOR = new Creator<CheckinOption>() {
        @Override
        public CheckinOption createFromParcel(Parcel source) {
            return new CheckinOption(source);
        }

        @Override
        public CheckinOption[] newArray(int size) {
            return new CheckinOption[size];
        }
    };
}
