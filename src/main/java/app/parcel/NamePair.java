/*
 * Pairs a title and a subtitle string as SafeParcel fields 1 and 2, which NamePairCreator reads
 * back. equals and hashCode use both strings in the same order, so they stay consistent.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class NamePair extends AbstractSafeParcelable {

    public static final Parcelable.Creator<NamePair> CREATOR = new NamePairCreator();

    public String title;
    public String subtitle;

    public NamePair() {
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamePair)) {
            return false;
        }
        NamePair namePair = (NamePair) obj;
        // Either string may be null; Objects.equal counts two nulls as a match.
        return Objects.equal(this.title, namePair.title) && Objects.equal(this.subtitle, namePair.subtitle);
    }

    @Override

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.title, this.subtitle});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the null flag false, a null string writes nothing and the creator leaves that field
        // null. For example, a pair with only a title round-trips with subtitle null.
        SafeParcelWriter.writeString(parcel, 1, this.title, false);
        SafeParcelWriter.writeString(parcel, 2, this.subtitle, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public NamePair(int i) {
    }
}
