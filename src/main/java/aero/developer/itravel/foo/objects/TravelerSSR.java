/*
 * Holds four optional special-service request values for one traveler (special meal, wheelchair,
 * deaf and blind assistance) as plain strings, and carries them across Android parcels and Java
 * serialization.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TravelerSSR implements Serializable, Parcelable {

    private static final long serialVersionUID = 5927749821527374456L;
    /**
     * Android finds this field by name and rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<TravelerSSR> CREATOR = new Parcelable.Creator<TravelerSSR>() {
        @Override
        public TravelerSSR createFromParcel(Parcel in) {
            return new TravelerSSR(in);
        }

        @Override
        public TravelerSSR[] newArray(int size) {
            return new TravelerSSR[size];
        }
    };
    private String specialMeals;
    private String wheelChair;
    private String deaf;
    private String blind;

    public TravelerSSR() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them, so changing the order on
     * one side silently swaps values; null strings survive the round trip as null.
     */
    public TravelerSSR(Parcel in) {
        specialMeals = in.readString();
        wheelChair = in.readString();
        deaf = in.readString();
        blind = in.readString();
    }

    public String getBlind() {
        return blind;
    }

    public String getDeaf() {
        return deaf;
    }

    public String getSpecialMeals() {
        return specialMeals;
    }

    public String getWheelChair() {
        return wheelChair;
    }

    public void setBlind(String blind) {
        this.blind = blind;
    }

    public void setDeaf(String deaf) {
        this.deaf = deaf;
    }

    public void setSpecialMeals(String specialMeals) {
        this.specialMeals = specialMeals;
    }

    public void setWheelChair(String wheelChair) {
        this.wheelChair = wheelChair;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(specialMeals);
        dest.writeString(wheelChair);
        dest.writeString(deaf);
        dest.writeString(blind);
    }
}
