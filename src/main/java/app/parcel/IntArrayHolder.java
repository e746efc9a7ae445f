package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import common.ObjectHelper;
import parcelsupport.BaseParcelable;
import parcelsupport.FieldWriter;

import java.util.Arrays;

public final class IntArrayHolder extends BaseParcelable {

    public static final Parcelable.Creator<IntArrayHolder> CREATOR = new IntArrayHolderCreator();

    public boolean enabled;
    public int[] values;

    public IntArrayHolder() {
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayHolder)) {
            return false;
        }
        IntArrayHolder intArrayHolder = (IntArrayHolder) obj;
        // Arrays.equals compares contents, so separate but equal arrays match, and two null arrays
        // match too.
        return ObjectHelper.equal(Boolean.valueOf(this.enabled), Boolean.valueOf(intArrayHolder.enabled)) && Arrays.equals(this.values, intArrayHolder.values);
    }

    @Override

    public final int hashCode() {
        // Hashes the array contents rather than its identity, to stay consistent with equals.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), Integer.valueOf(Arrays.hashCode(this.values))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = FieldWriter.beginObject(parcel, 20293);
        FieldWriter.writeHeader(parcel, 1, 4);
        // The boolean goes out as a 4-byte int under id 1.
        parcel.writeInt(this.enabled ? 1 : 0);
        FieldWriter.writeIntArray(parcel, 2, this.values);
        FieldWriter.endObject(parcel, start);
    }

    /**
     * Overload used by the creator; the argument is unused.
     */
    public IntArrayHolder(int i) {
    }
}
