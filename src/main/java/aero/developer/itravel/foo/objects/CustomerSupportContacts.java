/*
 * A single support contact made of a value, a label and a comment, all strings, used as the
 * element type of the phone and email lists in CustomerSupportGroup. It can travel by Java
 * serialization or as a Parcelable. The Parcel constructor and writeToParcel share the fixed order
 * value, label, comment, and CREATOR rebuilds instances from that order.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CustomerSupportContacts implements Serializable, Parcelable {
    private static final long serialVersionUID = -6138800269517438536L;
    private String value;
    private String label;
    private String comment;

    public CustomerSupportContacts() {

    }

    public String getComment() {
        return comment;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Public, so it can be called directly as well as through CREATOR; it must read the three
     * strings in the same order writeToParcel writes them, and a null string comes back as null.
     */
    public CustomerSupportContacts(Parcel p) {
        this.value = p.readString();
        this.label = p.readString();
        this.comment = p.readString();
    }

    @Override
    public String toString() {
        return "CustomerSupportContacts{" +
                "value='" + value + '\'' +
                ", label='" + label + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, so the output is the same however the parcel is being
     * written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.value);
        parcel.writeString(this.label);
        parcel.writeString(this.comment);
    }

    public static final Parcelable.Creator<CustomerSupportContacts> CREATOR = new Parcelable.Creator<CustomerSupportContacts>() {
        @Override
        public CustomerSupportContacts createFromParcel(Parcel parcel) {
            return new CustomerSupportContacts(parcel);
        }

        @Override
        public CustomerSupportContacts[] newArray(int size) {
            return new CustomerSupportContacts[size];
        }
    };
}
