package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelReader;

public final class BlobArrayCreator implements
        Parcelable.Creator {

    public BlobArrayCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = ParcelReader.validateObjectHeader(in);
        // Stays null when id 1 is absent, which Arrays.equals treats as different from an empty
        // array.
        BlobData[] blobs = null;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            switch ((char) n) {
            case 1:
                blobs = ParcelReader.readTypedArray(in, n, BlobData.CREATOR);
                break;
            default:
                ParcelReader.skipUnknownField(in, n);
            }
        }
        ParcelReader.ensureAtEnd(in, n2);
        // Built after the loop, so each field is set once from its last-seen value.
        BlobArray data = new BlobArray(0);
        data.blobs = blobs;
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BlobArray[size];
    }

}
