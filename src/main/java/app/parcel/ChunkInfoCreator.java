/*
 * Reads a ChunkInfo back from a parcel, mapping id 1 to the code, id 2 to the pending intent and
 * id 4 to the chunks; any other id, including 3, is skipped by its size.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChunkInfoCreator implements
        Parcelable.Creator {

    public ChunkInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = SafeParcelReader.validateObjectHeader(in);
        // If id 1 is absent, code stays 0.
        int code = 0;
        PendingIntent intent = null;
        byte[][] chunks = null;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            switch ((char) n) {
            case 1:
                code = SafeParcelReader.readInt(in, n);
                break;
            case 2:
                intent = SafeParcelReader.createParcelable(in, n, PendingIntent.CREATOR);
                break;
            case 4:
                // The whole nested array, inner byte arrays included, is rebuilt in one call.
                chunks = SafeParcelReader.createByteArrayArray(in, n);
                break;
            default:
                SafeParcelReader.skipUnknownField(in, n);
            }
        }
        SafeParcelReader.ensureAtEnd(in, n2);
        ChunkInfo data = new ChunkInfo(0);
        // The fields are copied only after ensureAtEnd succeeds.
        data.code = code;
        data.intent = intent;
        data.chunks = chunks;
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ChunkInfo[size];
    }

}
