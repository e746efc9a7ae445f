/*
 * Holds a country's name, free text and list of support groups, and carries them through Java
 * serialization or an Android Parcel; the Parcel constructor must read the fields in the same
 * order writeToParcel writes them.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountryCustomerSupport implements Serializable, Parcelable {
    private static final long serialVersionUID = 8278127584830573435L;

    /**
     * Starts as an empty list, so a fresh object yields no groups rather than null; setGroups, or
     * a parcel written from a null list, can still leave it null.
     */
    private List<CustomerSupportGroup> groups = new ArrayList<CustomerSupportGroup>();
    private String name = null;
    private String freeText = null;

    public CountryCustomerSupport() {

    }

    public String getFreeText() {
        return freeText;
    }

    public List<CustomerSupportGroup> getGroups() {
        return groups;
    }

    public String getName() {
        return name;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public void setGroups(List<CustomerSupportGroup> groups) {
        this.groups = groups;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CountryCustomerSupport{" +
                "name='" + name + '\'' +
                ", freeText='" + freeText + '\'' +
                ", groups=" + groups +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CountryCustomerSupport> CREATOR = new Creator<CountryCustomerSupport>() {
        @Override
        public CountryCustomerSupport createFromParcel(Parcel in) {
            return new CountryCustomerSupport(in);
        }

        @Override
        public CountryCustomerSupport[] newArray(int size) {
            return new CountryCustomerSupport[size];
        }
    };

    public CountryCustomerSupport(Parcel in) {
        name = in.readString();
        freeText = in.readString();
        // Rebuilds each CustomerSupportGroup through that type's own CREATOR, so the group type
        // must stay Parcelable and read back exactly what it writes.
        groups = in.createTypedArrayList(CustomerSupportGroup.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.freeText);
        dest.writeTypedList(this.groups);
    }
}
