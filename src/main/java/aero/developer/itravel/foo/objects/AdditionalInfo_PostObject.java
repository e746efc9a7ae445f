/*
 * Carries a list of FlightInfo entries and passes it between components as a Parcelable or
 * Serializable. The list is written with writeTypedList and rebuilt with FlightInfo's creator in
 * the Parcel constructor.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdditionalInfo_PostObject implements Serializable, Parcelable {
    public AdditionalInfo_PostObject() {
    }
    
    public AdditionalInfo_PostObject(Parcel in) {
        // Field initialisers run before a constructor body, so the default empty list is created
        // first and then replaced by the list read here.
        flightInfos = in.createTypedArrayList(FlightInfo.CREATOR);
    }
    
    /**
     * Raw List type: the setter accepts any list, but writeToParcel writes its elements as
     * FlightInfo parcelables.
     */
    public List getFlightInfos() {
        return flightInfos;
    }
    
    public void setFlightInfos(List flightInfos) {
        this.flightInfos = flightInfos;
    }
    
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("AdditionalInfo_PostObject{");
        sb.append("flightInfos=").append(flightInfos);
        sb.append('}');
        return sb.toString();
    }
    
    private List<FlightInfo> flightInfos = new ArrayList<>();
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(flightInfos);
    }
    
    public static final Creator<AdditionalInfo_PostObject> CREATOR = new Creator<AdditionalInfo_PostObject>() {
        @Override
        public AdditionalInfo_PostObject createFromParcel(Parcel in) {
            return new AdditionalInfo_PostObject(in);
        }
        
        @Override
        public AdditionalInfo_PostObject[] newArray(int size) {
            return new AdditionalInfo_PostObject[size];
        }
    };
}
