/*
 * Carries one int count as SafeParcel field 1. writeToParcel frames it in an object header for
 * CountInfoCreator, and equals and hashCode use only count.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class CountInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CountInfo> CREATOR = new CountInfoCreator();
    public int count;

    public CountInfo() {
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountInfo)) {
            return false;
        }

        // Both ints are autoboxed, so Objects.equal compares them by value; for example 5 and 5
        // are equal.
        return Objects.equal(this.count, ((CountInfo) obj).count);
    }

    @Override

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.count)});
    }

    @Override

    public final void writeToParcel(Parcel parcel, int flags) {

        int start = SafeParcelWriter.beginObjectHeader(parcel);

        // An int is always written, so a count of 0 still produces field 1, unlike the
        // null-skipping object fields in this package.
        SafeParcelWriter.writeInt(parcel, 1, this.count);

        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public CountInfo(int i) {
    }
}
