/*
 * Holds a total flight time, total miles and a list of leg details, and passes them between
 * Android components as a Parcelable with Lombok accessors. The only declared constructor is
 * private and reads a Parcel, so instances come from CREATOR. writeToParcel must emit the three
 * fields in the same order that constructor reads them.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AirDetails implements Serializable, Parcelable {

    private String totalFlightTime;
    private String totalMiles;
    private List<FlightLegDetails> flightLegDetails;

    private AirDetails(Parcel in) {
        totalFlightTime = in.readString();
        totalMiles = in.readString();
        // Rebuilds the list with the leg type's own CREATOR, pairing with writeTypedList below,
        // which records a null list so this call can return null.
        flightLegDetails = in.createTypedArrayList(FlightLegDetails.CREATOR);
    }

    public static final Creator<AirDetails> CREATOR = new Creator<AirDetails>() {
        @Override
        public AirDetails createFromParcel(Parcel in) {
            return new AirDetails(in);
        }

        @Override
        public AirDetails[] newArray(int size) {
            return new AirDetails[size];
        }
    };

    @Override
    public String toString() {
        return "AirDetails{" +
                "totalFlightTime='" + totalFlightTime + '\'' +
                ", totalMiles='" + totalMiles + '\'' +
                ", flightLegDetails=" + flightLegDetails +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalFlightTime);
        dest.writeString(totalMiles);
        dest.writeTypedList(flightLegDetails);
    }
}
