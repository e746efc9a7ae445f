/*
 * Rebuilds an ActionInfo from a SafeParcelable stream. It reads the object header to find the end
 * position, then dispatches each field header by id into local variables until it reaches that
 * end. Only after the whole object has been consumed does it assign the locals to a new instance.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActionInfoCreator implements
        Parcelable.Creator {

    public ActionInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = SafeParcelReader.validateObjectHeader(in);
        Target target = null, fallbackTarget = null;
        String title = null, subtitle = null;
        PendingIntent intent = null;
        // Fields may arrive in any order; if an id appears twice, the last value wins.
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            // The char cast keeps the low 16 bits of the field header, which hold the field id.
            switch ((char) n) {
            case 1:
                target = SafeParcelReader.createParcelable(in, n, Target.CREATOR);
                break;
            case 2:
                title = SafeParcelReader.createString(in, n);
                break;
            case 3:
                subtitle = SafeParcelReader.createString(in, n);
                break;
            case 4:
                fallbackTarget = SafeParcelReader.createParcelable(in, n, Target.CREATOR);
                break;
            case 5:
                intent = SafeParcelReader.createParcelable(in, n, PendingIntent.CREATOR);
                break;
            default:
                // Unknown ids are skipped by their encoded size, so a parcel written with extra
                // fields still parses.
                SafeParcelReader.skipUnknownField(in, n);
            }
        }
        // Throws if reading did not land exactly on the end position from the header.
        SafeParcelReader.ensureAtEnd(in, n2);
        ActionInfo data = new ActionInfo(0);
        data.target = target;
        data.title = title;
        data.subtitle = subtitle;
        data.fallbackTarget = fallbackTarget;
        data.intent = intent;
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActionInfo[size];
    }

}
