/*
 * Reverses CountInfo.writeToParcel. It scans field headers up to the block's end, takes field 1 as
 * the count and skips any other id.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CountInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // This default applies when field 1 is absent, so an empty block yields count 0.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if ((char) readInt != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);

        // The constructor's int is unused; count is set on the next line.
        CountInfo countInfo = new CountInfo(0);
        countInfo.count = i;
        return countInfo;
    }

    @Override
    public final Object[] newArray(int i) {
        return new CountInfo[i];
    }
}
