package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Where an action leads, as three strings. Wire ids are 1 first, 2 second and 3 third, as
 * TripleStringCreator reads them.
 */
public final class Target extends AbstractSafeParcelable {

    public static final Parcelable.Creator<Target> CREATOR = new TripleStringCreator();
    public String first;
    public String second;
    public String third;

    public Target(int i) {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, second, false);
        SafeParcelWriter.writeString(dest, 3, third, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
