/*
 * Decodes a CompositeInfo by walking field headers up to the end offset from validateObjectHeader.
 * Ids 1, 2 and 3 go to the matching nested CREATOR, and any other id is skipped. Fields absent
 * from the stream stay null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CompositeInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CountInfo countInfo = null;
        ExtraBundle extraBundle = null;
        ThumbInfo thumbInfo = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The id is the header's low 16 bits; the full readInt is still passed to the reader
            // calls, which need its size part.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // A repeated id overwrites the earlier value, so the last occurrence wins.
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        thumbInfo = SafeParcelReader.createParcelable(parcel, readInt, ThumbInfo.CREATOR);
                    }
                } else {
                    extraBundle = SafeParcelReader.createParcelable(parcel, readInt, ExtraBundle.CREATOR);
                }
            } else {
                countInfo = SafeParcelReader.createParcelable(parcel, readInt, CountInfo.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);

        // The constructor's int argument is ignored; the fields are assigned afterwards.
        CompositeInfo compositeInfo = new CompositeInfo(0);
        compositeInfo.primary = countInfo;
        compositeInfo.secondary = extraBundle;
        compositeInfo.thumb = thumbInfo;
        return compositeInfo;
    }

    @Override
    public final Object[] newArray(int i) {
        return new CompositeInfo[i];
    }
}
