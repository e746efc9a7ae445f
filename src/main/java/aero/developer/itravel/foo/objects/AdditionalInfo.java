/*
 * Holds a map of named link strings and carries it across Android parcels or Java serialization.
 * The whole map travels as one Serializable value: writeToParcel writes it and the Parcel
 * constructor reads it back, so the two must stay paired.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AdditionalInfo implements Parcelable, Serializable {
    public static final Creator<AdditionalInfo> CREATOR = new Creator<AdditionalInfo>() {
        @Override
        public AdditionalInfo createFromParcel(Parcel in) {
            return new AdditionalInfo(in);
        }
        
        @Override
        public AdditionalInfo[] newArray(int size) {
            return new AdditionalInfo[size];
        }
    };
    
    public static final long serialVersionUID = 5107558207935855745L;
    /**
     * Starts as an empty HashMap, so the no-argument constructor yields an empty, non-null map.
     */
    public Map<String, String> links = new HashMap<String, String>();
    
    public AdditionalInfo() {
    
    }
    
    public AdditionalInfo(Parcel in) {
        // links must be a Serializable Map to survive a parcel round trip. It is written as a single
        // Serializable object and read back with a Map cast.
        links = (Map<String, String>) in.readSerializable();
    }
    
    public AdditionalInfo(HashMap<String, String> links) {
        // Stores the caller's map itself, so later changes made through either reference are seen
        // by both.
        this.links = links;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable((Serializable) links);
    }
    
    /**
     * Returns the held map itself rather than a copy.
     */
    public Map<String, String> getLinks() {
        return links;
    }
    
    public void setLinks(Map<String, String> links) {
        this.links = links;
    }
    
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("AdditionalInfo{");
        sb.append("links=").append(links);
        sb.append('}');
        return sb.toString();
    }
}
