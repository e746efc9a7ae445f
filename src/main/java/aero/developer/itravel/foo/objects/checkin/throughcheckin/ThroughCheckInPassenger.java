/*
 * Pairs an adult Passenger with an optional lap infant and a flag saying whether one travels, and
 * parcels all three as a unit. writeToParcel writes the flag, then the passenger, then the infant,
 * and the Parcel constructor reads them in that order.
 */
package aero.developer.itravel.foo.objects.checkin.throughcheckin;

import android.os.Parcel;
import android.os.Parcelable;

public class ThroughCheckInPassenger implements Parcelable {
    /**
     * Kept separately from infantOnLap; nothing in this class ties the flag to whether infantOnLap
     * is null.
     */
    private boolean hasInfantOnLap = false;
    private Passenger passenger;
    private InfantPassenger infantOnLap;

    public ThroughCheckInPassenger() {
    }

    public ThroughCheckInPassenger(boolean hasInfantOnLap, Passenger passenger, InfantPassenger infantOnLap) {
        this.hasInfantOnLap = hasInfantOnLap;
        this.passenger = passenger;
        this.infantOnLap = infantOnLap;
    }

    public ThroughCheckInPassenger(Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        hasInfantOnLap = in.readByte() != 0;
        passenger = (Passenger) in.readValue(Passenger.class.getClassLoader());
        // readValue returns null when writeToParcel wrote a null infant, so a passenger without a
        // lap infant comes back with infantOnLap null.
        infantOnLap = (InfantPassenger) in.readValue(InfantPassenger.class.getClassLoader());
    }

    public static final Creator<ThroughCheckInPassenger> CREATOR = new Creator<ThroughCheckInPassenger>() {
        @Override
        public ThroughCheckInPassenger createFromParcel(Parcel in) {
            return new ThroughCheckInPassenger(in);
        }

        @Override
        public ThroughCheckInPassenger[] newArray(int size) {
            return new ThroughCheckInPassenger[size];
        }
    };

    public InfantPassenger getInfantOnLap() {
        return infantOnLap;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public boolean isHasInfantOnLap() {
        return hasInfantOnLap;
    }

    public void setHasInfantOnLap(boolean hasInfantOnLap) {
        this.hasInfantOnLap = hasInfantOnLap;
    }

    public void setInfantOnLap(InfantPassenger infantOnLap) {
        this.infantOnLap = infantOnLap;
    }

    public void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hasInfantOnLap ? 1 : 0));
        dest.writeValue(passenger);
        dest.writeValue(infantOnLap);
    }
}
