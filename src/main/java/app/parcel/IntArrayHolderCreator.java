/*
 * Rebuilds an IntArrayHolder by reading field headers until the end offset. Id 1 maps to the flag
 * and id 2 to the array; unknown ids are skipped by their encoded size.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntArrayHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults apply when a field is missing. A block without field 2, as written for a
        // null array, restores values as null.
        boolean enabled = false;
        int[] values = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    values = SafeParcelReader.createIntArray(parcel, readInt);
                }
            } else {
                // Reads the int that writeToParcel stored as 1 or 0.
                enabled = SafeParcelReader.readBoolean(parcel, readInt);
            }
        }
        // Fails if the last field ended anywhere other than exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        IntArrayHolder intArrayHolder = new IntArrayHolder(0);
        intArrayHolder.enabled = enabled;
        intArrayHolder.values = values;
        return intArrayHolder;
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntArrayHolder[i];
    }
}
