package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Number, label, enabled flag and note of a pass item. Wire ids are 1 number, 2 label, 3 enabled
 * and 4 note, as MetadataCreator reads them.
 */
public final class Metadata extends AbstractSafeParcelable {

    public static final Parcelable.Creator<Metadata> CREATOR = new MetadataCreator();
    public int number;
    public String label;
    public boolean enabled;
    public String note;

    public Metadata(int i) {
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, number);
        SafeParcelWriter.writeString(dest, 2, label, false);
        SafeParcelWriter.writeBoolean(dest, 3, enabled);
        SafeParcelWriter.writeString(dest, 4, note, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
