/*
 * Bundles three nested parcelables, a CountInfo, an ExtraBundle and a ThumbInfo, under field ids 1
 * to 3. writeToParcel nests each one's own SafeParcel block inside this object's header, and
 * CompositeInfoCreator decodes them in any order. equals and hashCode cover the same three fields,
 * so equal objects hash alike.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class CompositeInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CompositeInfo> CREATOR = new CompositeInfoCreator();
    public CountInfo primary;
    public ExtraBundle secondary;
    public ThumbInfo thumb;

    public CompositeInfo() {
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositeInfo)) {
            return false;
        }
        CompositeInfo compositeInfo = (CompositeInfo) obj;
        // Objects.equal treats two nulls as equal, so composites missing the same parts compare
        // equal.
        return Objects.equal(this.primary, compositeInfo.primary) && Objects.equal(this.secondary, compositeInfo.secondary) && Objects.equal(this.thumb, compositeInfo.thumb);
    }

    @Override

    public final int hashCode() {

        return Arrays.hashCode(new Object[]{this.primary, this.secondary, this.thumb});
    }

    @Override

    public final void writeToParcel(Parcel parcel, int flags) {

        // beginObjectHeader returns the header position; finishObjectHeader uses it to fill in the
        // total length, which the reader's validateObjectHeader turns into its end offset.
        int start = SafeParcelWriter.beginObjectHeader(parcel);

        // Null parts are left out rather than written as nulls, because the null flag is false.
        SafeParcelWriter.writeParcelable(parcel, 1, this.primary, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.secondary, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.thumb, flags, false);

        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public CompositeInfo(int i) {
    }
}
