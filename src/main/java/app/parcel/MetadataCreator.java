/*
 * Decodes a Metadata object from a parcel, reading an int number under id 1, a label string under
 * id 2, a boolean under id 3 and a note string under id 4, and skipping any other id. It builds
 * the Metadata only after the walk ends exactly at the end position from the header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MetadataCreator implements
        Parcelable.Creator {

    public MetadataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = SafeParcelReader.validateObjectHeader(in);
        int number = 0;
        String label = null;
        String note = null;
        // If a field is absent, number stays 0, enabled stays false and both strings stay null.
        boolean enabled = false;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            switch ((char) n) {
            case 1:
                number = SafeParcelReader.readInt(in, n);
                break;
            case 2:
                label = SafeParcelReader.createString(in, n);
                break;
            case 3:
                // readBoolean reads the field's stored int and treats any non-zero value as true.
                enabled = SafeParcelReader.readBoolean(in, n);
                break;
            case 4:
                note = SafeParcelReader.createString(in, n);
                break;
            default:
                SafeParcelReader.skipUnknownField(in, n);
            }
        }
        SafeParcelReader.ensureAtEnd(in, n2);
        Metadata data = new Metadata(0);
        data.number = number;
        data.label = label;
        data.enabled = enabled;
        data.note = note;
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Metadata[size];
    }

}
