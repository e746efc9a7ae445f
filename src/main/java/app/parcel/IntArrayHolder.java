/*
 * Holds a boolean flag and an int array, written as SafeParcel fields 1 and 2 and restored by
 * IntArrayHolderCreator. equals compares array contents rather than references, and hashCode
 * hashes those contents. So two holders with copies of the same array are equal and hash alike.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class IntArrayHolder extends AbstractSafeParcelable {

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
        return Objects.equal(Boolean.valueOf(this.enabled), Boolean.valueOf(intArrayHolder.enabled)) && Arrays.equals(this.values, intArrayHolder.values);
    }

    @Override

    public final int hashCode() {
        // Arrays.hashCode returns 0 for a null array, so a null values field still hashes without
        // error.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled), Integer.valueOf(Arrays.hashCode(this.values))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The flag is written as the int 1 or 0; the creator's readBoolean turns it back into a
        // boolean.
        SafeParcelWriter.writeInt(parcel, 1, this.enabled ? 1 : 0);
        // A null array is left out instead of being written.
        SafeParcelWriter.writeIntArray(parcel, 2, this.values, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public IntArrayHolder(int i) {
    }
}
