/*
 * Holds a list of address text lines plus a formatted flag, and carries them between Android
 * components as a Parcel or through Java serialization. The parcel writer and the Parcel
 * constructor share one byte layout: the flag byte, then a presence byte, then the list only when
 * present. Because of that layout, a null list comes back null and an empty list comes back empty.
 * The no-argument constructor starts with an empty list and false, while the other constructors
 * store what they are given.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Address implements Serializable, Parcelable {

    private static final long serialVersionUID = 1405259264157207833L;

    private boolean formatted;

    private List<String> addressLines;

    public Address() {
        this.formatted = false;
        this.addressLines = new ArrayList<>();
    }

    public List<String> getAddressLines() {
        return addressLines;
    }

    public boolean isFormatted() {
        return formatted;
    }

    public void setAddressLines(List<String> addressLines) {
        this.addressLines = addressLines;
    }

    public void setFormatted(boolean formatted) {
        this.formatted = formatted;
    }

    @Override
    public String toString() {
        // The output starts with the flag and adds each line after a space: false with lines "A"
        // and "B" gives "false A B", and a null list gives just "false".
        String output = String.valueOf(formatted);
        for (int i = 0; addressLines != null && i < addressLines.size(); i++)
            output += " " + addressLines.get(i);
        return output;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (formatted ? 1 : 0));
        if (addressLines == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(addressLines);
        }
    }

    public Address(boolean formatted, List<String> addressLines) {
        this.formatted = formatted;
        this.addressLines = addressLines;
    }

    public Address(Parcel in) {
        formatted = in.readByte() != 0;
        if (in.readByte() == 0x01) {
            addressLines = new ArrayList<String>();
            in.readList(addressLines, String.class.getClassLoader());
        } else {
            addressLines = null;
        }
    }
}
