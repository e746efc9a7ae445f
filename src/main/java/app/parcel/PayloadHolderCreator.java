/*
 * Reads a PayloadHolder back from a parcel, rebuilding its Payload from field id 1 through
 * Payload.CREATOR and skipping any other id, then verifies that the object ends where its header
 * said.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadHolderCreator implements
        Parcelable.Creator {

    public PayloadHolderCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = SafeParcelReader.validateObjectHeader(in);
        Payload payload = null;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            // The char cast keeps the field id from the low 16 bits of the header.
            switch ((char) n) {
            case 1:
                payload = SafeParcelReader.createParcelable(in, n, Payload.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(in, n);
            }
        }
        SafeParcelReader.ensureAtEnd(in, n2);
        PayloadHolder holder = new PayloadHolder(0);
        holder.payload = payload;
        return holder;
    }

    @Override
    public final Object[] newArray(int size) {
        return new PayloadHolder[size];
    }

}
