package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Emergency contact POJO
 */
public class EmergencyContact implements Serializable,Parcelable{


    /**
     * Fixes the Java serialization form. Changing it breaks reading of previously serialized
     * contacts.
     */
    private static final long serialVersionUID = -978591590648251913L;

    /**
     * The Name details.
     */
    private NameDetails nameDetails;

    /**
     * The Phone number list.
     */
    private List<PhoneNumber> phoneNumberList;

    /**
     * The Relation type.
     */
    private String relationType;

    /**
     * Instantiates a new Emergency contact.
     */
    public EmergencyContact() {
    }

    /**
     * Instantiates a new Emergency contact.
     *
     * @param nameDetails     the name details
     * @param phoneNumberList the phone number list
     * @param relationType    the relation type
     */
    public EmergencyContact(NameDetails nameDetails, List<PhoneNumber> phoneNumberList, String relationType) {
        this.nameDetails = nameDetails;
        this.phoneNumberList = phoneNumberList;
        this.relationType = relationType;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order on the wire is nameDetails, relationType, then phoneNumberList, which differs from
     * the field declaration order. EmergencyContact(Parcel) must read in exactly this order.
     * writeParcelable also records a null nameDetails, which reads back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeParcelable(nameDetails,i);
        parcel.writeString(relationType);
        parcel.writeList(phoneNumberList);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmergencyContact)) return false;

        EmergencyContact that = (EmergencyContact) o;

        if (nameDetails != null ? !nameDetails.equals(that.nameDetails) : that.nameDetails != null) return false;
        if (phoneNumberList != null ? !phoneNumberList.equals(that.phoneNumberList) : that.phoneNumberList != null)
            return false;
        return relationType != null ? relationType.equals(that.relationType) : that.relationType == null;
    }

    /**
     * Mixes the three fields with the factor 31, using 0 for nulls. These are the same fields
     * equals compares.
     */
    @Override
    public int hashCode() {
        int result = nameDetails != null ? nameDetails.hashCode() : 0;
        result = 31 * result + (phoneNumberList != null ? phoneNumberList.hashCode() : 0);
        result = 31 * result + (relationType != null ? relationType.hashCode() : 0);
        return result;
    }


    /**
     * Reads back in writeToParcel's order, resolving nameDetails and the list entries with this
     * class's class loader. A phoneNumberList written as null comes back as an empty list, and
     * equals treats null and empty as different.
     */
    public EmergencyContact(Parcel in) {

        nameDetails = (NameDetails) in.readParcelable(getClass().getClassLoader());
        relationType = in.readString();
        // readList fills the given list, so it must exist first
        phoneNumberList = new ArrayList<>();
        in.readList(phoneNumberList,getClass().getClassLoader());

    }

    public static final Creator<EmergencyContact> CREATOR = new Creator<EmergencyContact>() {
        @Override
        public EmergencyContact createFromParcel(Parcel in) {
            return new EmergencyContact(in);
        }

        @Override
        public EmergencyContact[] newArray(int size) {
            return new EmergencyContact[size];
        }
    };

    /**
     * Getter for property 'nameDetails'.
     *
     * @return Value for property 'nameDetails'.
     */
    public NameDetails getNameDetails() {
        return nameDetails;
    }

    /**
     * Getter for property 'phoneNumberList'.
     *
     * @return Value for property 'phoneNumberList'.
     */
    public List<PhoneNumber> getPhoneNumberList() {
        return phoneNumberList;
    }

    /**
     * Getter for property 'relationType'.
     *
     * @return Value for property 'relationType'.
     */
    public String getRelationType() {
        return relationType;
    }

    /**
     * Setter for property 'nameDetails'.
     *
     * @param nameDetails Value to set for property 'nameDetails'.
     */
    public void setNameDetails(NameDetails nameDetails) {
        this.nameDetails = nameDetails;
    }

    /**
     * Setter for property 'phoneNumberList'.
     *
     * @param phoneNumberList Value to set for property 'phoneNumberList'.
     */
    public void setPhoneNumberList(List<PhoneNumber> phoneNumberList) {
        this.phoneNumberList = phoneNumberList;
    }

    /**
     * Setter for property 'relationType'.
     *
     * @param relationType Value to set for property 'relationType'.
     */
    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }
}
