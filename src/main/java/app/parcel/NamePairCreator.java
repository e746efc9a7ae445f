/*
 * Reads a NamePair from a SafeParcel block. Each header's low 16 bits pick the field: 1 goes to
 * title, 2 to subtitle, and other ids are skipped. The loop stops at the end offset taken from the
 * object header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NamePairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent, and likewise for subtitle and field 2.
        String title = null;

        String subtitle = null;

        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    subtitle = SafeParcelReader.createString(parcel, readInt);
                }
            } else {
                title = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // ensureAtEnd throws if the fields overran end or stopped short of it.
        SafeParcelReader.ensureAtEnd(parcel, end);

        // The constructor argument is unused; both strings are assigned next.
        NamePair namePair = new NamePair(0);
        namePair.title = title;
        namePair.subtitle = subtitle;
        return namePair;
    }

    @Override
    public final Object[] newArray(int i) {
        return new NamePair[i];
    }
}
