/*
 * Rebuilds a ModuleInstallRequest from a parcel by reading tagged fields until the end position.
 * Field ids 1 to 4 map to features, allowInstall, packageName and tag, and any other id is passed
 * to Ub.b_2.w.
 */
package moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ModuleInstallRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Position at which this object's fields end; the loop reads headers until dataPosition
        // reaches it.
        int end = Ub.b_2.x(parcel);
        ArrayList features = null;
        String tag = null;
        String packageName = null;
        boolean allowInstall = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id: a header of 0x00040002
            // gives id 2, which is allowInstall.
            char c = (char) header;
            if (c == 1) {
                features = Ub.b_2.j(parcel, header, Qb.d_2.CREATOR);
            } else if (c == 2) {
                allowInstall = Ub.b_2.l(parcel, header);
            } else if (c == 3) {
                packageName = Ub.b_2.f(parcel, header);
            } else if (c != 4) {
                // Unknown ids are handed to Ub.b_2.w, so fields from newer writers do not stop the
                // loop.
                Ub.b_2.w(parcel, header);
            } else {
                tag = Ub.b_2.f(parcel, header);
            }
        }
        Ub.b_2.k(parcel, end);
        // Absent fields keep their defaults: features stays null, the strings stay null and
        // allowInstall stays false.
        return new ModuleInstallRequest(packageName, tag, features, allowInstall);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ModuleInstallRequest[i];
    }
}
