/*
 * Reads a single int field, id 1, from a SafeParcel block and passes it to the CountHolder
 * constructor. Any other field id is skipped, and an absent field 1 leaves the value at 0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if ((char) readInt != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // ensureAtEnd rejects a block whose reads did not stop exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CountHolder(i);
    }

    @Override
    public final Object[] newArray(int i) {
        // Only allocates the array; every slot starts null.
        return new CountHolder[i];
    }
}
