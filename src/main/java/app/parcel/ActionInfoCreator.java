package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelReader;

public final class ActionInfoCreator implements
        Parcelable.Creator {

    public ActionInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Fields may arrive in any order and any may be absent; absent ones stay null. If an id
        // repeats, the later value wins.
        int n2 = ParcelReader.validateObjectHeader(in);
        Target target = null, fallbackTarget = null;
        String title = null, subtitle = null;
        PendingIntent intent = null;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            // The cast to char keeps the low 16 bits as the field id, while the full int n is
            // passed on to each read call.
            switch ((char) n) {
            case 1:
                target = ParcelReader.readParcelable(in, n, Target.CREATOR);
                break;
            case 2:
                title = ParcelReader.readString(in, n);
                break;
            case 3:
                subtitle = ParcelReader.readString(in, n);
                break;
            case 4:
                fallbackTarget = ParcelReader.readParcelable(in, n, Target.CREATOR);
                break;
            case 5:
                intent = ParcelReader.readParcelable(in, n, PendingIntent.CREATOR);
                break;
            default:
                ParcelReader.skipUnknownField(in, n);
            }
        }
        // Reached once the position is no longer below n2, before any field is copied into the
        // result.
        ParcelReader.ensureAtEnd(in, n2);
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
