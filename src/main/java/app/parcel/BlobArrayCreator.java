/*
 * Reads a BlobArray back from a parcel, filling its array from field id 1 and skipping any other
 * id, then checks that the object ends where its header said.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BlobArrayCreator implements
        Parcelable.Creator {

    public BlobArrayCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = SafeParcelReader.validateObjectHeader(in);
        BlobData[] blobs = null;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            switch ((char) n) {
            case 1:
                // Each element is rebuilt through BlobData.CREATOR; if the field is absent, the
                // array stays null rather than empty.
                blobs = SafeParcelReader.createTypedArray(in, n, BlobData.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(in, n);
            }
        }
        SafeParcelReader.ensureAtEnd(in, n2);
        BlobArray data = new BlobArray(0);
        data.blobs = blobs;
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BlobArray[size];
    }

}
