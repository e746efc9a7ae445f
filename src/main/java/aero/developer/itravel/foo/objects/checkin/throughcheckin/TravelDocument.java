/*
 * Holds travel documents and addresses for one traveller, plus an infant flag, and parcels them
 * for Android. In the parcel, each list follows a presence byte. That byte lets writeToParcel and
 * the Parcel constructor tell a null list from an empty one and restore either as it was.
 */
package aero.developer.itravel.foo.objects.checkin.throughcheckin;

import aero.developer.itravel.foo.objects.Address;
import aero.developer.itravel.foo.objects.Document;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TravelDocument implements Parcelable {
    private boolean infant;
    private List<Document> documents = null;
    private List<Address> addresses;

    public TravelDocument() {
    }

    public TravelDocument(boolean infant, List<Document> documents,
                          List<Address> addresses) {
        this.infant = infant;
        this.documents = documents;
        this.addresses = addresses;
    }

    public TravelDocument(Parcel in) {
        infant = in.readByte() != 0;
        // 0x01 means writeToParcel found a list and wrote it next, and any other byte leaves
        // documents null. For example, a parcel written from a null list reads as null, while one
        // written from an empty list gives a new empty ArrayList.
        if (in.readByte() == 0x01) {
            documents = new ArrayList<Document>();
            // readList appends into the list just created, using Document's class loader to
            // rebuild each element.
            in.readList(documents, Document.class.getClassLoader());
        } else {
            documents = null;
        }
        if (in.readByte() == 0x01) {
            addresses = new ArrayList<Address>();
            // Same presence-byte scheme as documents; this second flag byte is read only after the
            // whole documents list, matching the write order.
            in.readList(addresses, Address.class.getClassLoader());
        } else {
            addresses = null;
        }
    }

    public static final Creator<TravelDocument> CREATOR = new Creator<TravelDocument>() {
        @Override
        public TravelDocument createFromParcel(Parcel in) {
            return new TravelDocument(in);
        }

        @Override
        public TravelDocument[] newArray(int size) {
            return new TravelDocument[size];
        }
    };

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public boolean isInfant() {
        return infant;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }

    public void setInfant(boolean infant) {
        this.infant = infant;
    }

    @Override
    public String toString() {
        return "TravelDocument{" +
                "infant=" + infant +
                ", documents=" + documents +
                ", addresses=" + addresses +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The infant flag goes first as one byte, 1 or 0, matching the first readByte in the
        // Parcel constructor.
        dest.writeByte((byte) (infant ? 1 : 0));
        if (documents == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList records the size and then each element through writeValue, so every
            // Document must be a type Parcel can write.
            dest.writeList(documents);
        }
        if (addresses == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(addresses);
        }
    }
}
