/*
 * Holds one frequent-flyer number string and moves it between Android components through a Parcel.
 * writeToParcel and the Parcel constructor each handle only that single string, so the two stay in
 * step.
 */
package aero.developer.itravel.foo.objects.checkin.throughcheckin;

import android.os.Parcel;
import android.os.Parcelable;

public class FrequentFlyerNumber implements Parcelable {
    private String ffn;

    public FrequentFlyerNumber() {
    }

    public FrequentFlyerNumber(String ffn) {
        this.ffn = ffn;
    }

    public String getFfn() {
        return ffn;
    }

    public void setFfn(String ffn) {
        this.ffn = ffn;
    }

    @Override
    public String toString() {
        return "FrequentFlyerNumber{" +
                "ffn='" + ffn + '\'' +
                '}';
    }

    public FrequentFlyerNumber(Parcel in) {
        ffn = in.readString();
    }

    /**
     * Android looks this static CREATOR up by name when rebuilding the object, for example when
     * readValue in Passenger or InfantPassenger meets a parcelled FrequentFlyerNumber.
     */
    public static final Creator<FrequentFlyerNumber> CREATOR = new Creator<FrequentFlyerNumber>() {
        @Override
        public FrequentFlyerNumber createFromParcel(Parcel in) {
            return new FrequentFlyerNumber(in);
        }

        @Override
        public FrequentFlyerNumber[] newArray(int size) {
            return new FrequentFlyerNumber[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ffn);
    }
}
