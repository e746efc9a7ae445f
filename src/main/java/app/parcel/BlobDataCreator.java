package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelReader;

public final class BlobDataCreator implements
        Parcelable.Creator {

    public BlobDataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = ParcelReader.validateObjectHeader(in);
        byte[] data = null;
        // timestamp stays 0 and data stays null when their ids are absent. A duplicate id
        // overwrites the earlier value.
        long timestamp = 0;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            switch ((char) n) {
            case 1:
                data = ParcelReader.readByteArray(in, n);
                break;
            case 2:
                timestamp = ParcelReader.readLong(in, n);
                break;
            default:
                ParcelReader.skipUnknownField(in, n);
            }
        }
        ParcelReader.ensureAtEnd(in, n2);
        // The local byte array already uses the name data, so the result is data2.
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
