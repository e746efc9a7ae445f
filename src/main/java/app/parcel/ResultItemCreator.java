/*
 * Decodes a ResultItem. It reads field headers until the end offset from validateObjectHeader,
 * switches on the low 16 bits to fill one of six locals, then copies them into a new ResultItem.
 * Fields may arrive in any order, an id outside 1 to 6 is skipped, and a repeated id keeps its
 * last value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        String name = null;
        String label = null;
        ActionInfo actionInfo = null;
        ExtraInfo extraInfo = null;
        // Absent fields keep these defaults: 0 for the code, false for the flag, and null for the
        // strings and nested objects.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Each reader still receives the full header int so it can use the encoded size.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    label = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    actionInfo = SafeParcelReader.createParcelable(parcel, readInt, ActionInfo.CREATOR);
                    break;
                case 6:
                    extraInfo = SafeParcelReader.createParcelable(parcel, readInt, ExtraInfo.CREATOR);
                    break;
                default:
                    // Skipping by size lets a block that carries extra ids still parse.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws when reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        ResultItem resultItem = new ResultItem(0);
        resultItem.code = i;
        resultItem.enabled = enabled;
        resultItem.name = name;
        resultItem.label = label;
        resultItem.metadata = actionInfo;
        resultItem.extras = extraInfo;
        return resultItem;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResultItem[i];
    }
}
