/*
 * Restores a BlobData from a parcel by scanning field headers up to the object's end, taking the
 * byte array from id 1 and the timestamp from id 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BlobDataCreator implements
        Parcelable.Creator {

    public BlobDataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = SafeParcelReader.validateObjectHeader(in);
        byte[] data = null;
        // If id 2 is absent, the timestamp stays 0.
        long timestamp = 0;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            switch ((char) n) {
            case 1:
                data = SafeParcelReader.createByteArray(in, n);
                break;
            case 2:
                timestamp = SafeParcelReader.readLong(in, n);
                break;
            default:
                SafeParcelReader.skipUnknownField(in, n);
            }
        }
        SafeParcelReader.ensureAtEnd(in, n2);
        // The object is built only after ensureAtEnd passes, so a malformed parcel raises an
        // exception and yields no partial object.
        BlobData data2 = new BlobData(0);
        data2.data = data;
        data2.timestamp = timestamp;
        return data2;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BlobData[size];
    }

}
