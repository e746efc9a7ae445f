/*
 * Reads three strings from a SafeParcel block under ids 1, 2 and 3 and stores them in the first,
 * second and third fields of a new Target. Other ids are skipped, and missing ones stay null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TripleStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;

        String second = null;

        String third = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int; the whole int still goes to
            // createString for its size.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        third = SafeParcelReader.createString(parcel, readInt);
                    }
                } else {
                    second = SafeParcelReader.createString(parcel, readInt);
                }
            } else {
                first = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // ensureAtEnd fails if the reads did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        Target target = new Target(0);
        target.first = first;
        target.second = second;
        target.third = third;
        return target;
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates Target slots to match the type createFromParcel returns.
        return new Target[i];
    }
}
