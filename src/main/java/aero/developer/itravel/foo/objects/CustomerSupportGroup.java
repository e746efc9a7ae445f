/*
 * Groups support contacts under a name and a free text, with separate phone and email lists of
 * CustomerSupportContacts. Both lists start empty and can be replaced wholesale by the setters.
 * For parceling, the name and free text are written first, then phones, then emails, each list
 * through writeTypedList so that every element's own writeToParcel runs. The Parcel constructor
 * reads them back in that same order using the element type's CREATOR.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerSupportGroup implements Serializable, Parcelable {
    private static final long serialVersionUID = -570548879751213217L;
    private List<CustomerSupportContacts> phones = new ArrayList<CustomerSupportContacts>();
    private List<CustomerSupportContacts> emails = new ArrayList<CustomerSupportContacts>();
    private String name;
    private String freeText;

    public CustomerSupportGroup() {

    }

    public List<CustomerSupportContacts> getEmails() {
        return emails;
    }

    public String getFreeText() {
        return freeText;
    }

    public String getName() {
        return name;
    }

    public List<CustomerSupportContacts> getPhones() {
        return phones;
    }

    public void setEmails(List<CustomerSupportContacts> emails) {
        this.emails = emails;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhones(List<CustomerSupportContacts> phones) {
        this.phones = phones;
    }

    /**
     * The read order here, not the field declaration order, is what must match writeToParcel:
     * swapping the two list reads would put the emails into phones.
     */
    public CustomerSupportGroup(Parcel p) {
        this.name = p.readString();
        this.freeText = p.readString();
        this.phones = p.createTypedArrayList(CustomerSupportContacts.CREATOR);
        this.emails = p.createTypedArrayList(CustomerSupportContacts.CREATOR);
    }

    @Override
    public String toString() {
        return "CustomerSupportGroup{" +
                "name='" + name + '\'' +
                ", freeText='" + freeText + '\'' +
                ", phones=" + phones +
                ", emails=" + emails +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(freeText);
        // A null phones or emails list is written as a marker that createTypedArrayList turns back
        // into null.
        parcel.writeTypedList(phones);
        parcel.writeTypedList(emails);
    }

    public static final Parcelable.Creator<CustomerSupportGroup> CREATOR = new Parcelable.Creator<CustomerSupportGroup>() {
        @Override
        public CustomerSupportGroup createFromParcel(Parcel parcel) {
            return new CustomerSupportGroup(parcel);
        }

        @Override
        public CustomerSupportGroup[] newArray(int size) {
            return new CustomerSupportGroup[size];
        }
    };
}
