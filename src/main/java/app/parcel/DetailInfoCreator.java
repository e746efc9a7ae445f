/*
 * Rebuilds a DetailInfo by validating the object header and then reading field headers until the
 * recorded end, storing each id into a local. Strings come through createString; the two pending
 * intents and the single image come through their platform creators. The bitmap array comes
 * through createTypedArray and the metadata through Metadata.CREATOR. The nine locals are copied
 * into a new DetailInfo only after ensureAtEnd passes.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DetailInfoCreator implements
        Parcelable.Creator {

    public DetailInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = SafeParcelReader.validateObjectHeader(in);
        // Every field defaults to null, which is also what the writer produces when it leaves a
        // null field out.
        String name = null, description = null, url = null, footer = null;
        PendingIntent intent = null, actionIntent = null;
        Bitmap image = null;
        Bitmap[] images = null;
        Metadata metadata = null;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            // The char cast takes the low 16 bits of the header, where the field id lives; the
            // high bits encode the length.
            switch ((char) n) {
            case 1:
                name = SafeParcelReader.createString(in, n);
                break;
            case 2:
                description = SafeParcelReader.createString(in, n);
                break;
            case 3:
                url = SafeParcelReader.createString(in, n);
                break;
            case 4:
                intent = SafeParcelReader.createParcelable(in, n, PendingIntent.CREATOR);
                break;
            case 5:
                footer = SafeParcelReader.createString(in, n);
                break;
            case 6:
                actionIntent = SafeParcelReader.createParcelable(in, n, PendingIntent.CREATOR);
                break;
            case 7:
                image = SafeParcelReader.createParcelable(in, n, Bitmap.CREATOR);
                break;
            case 8:
                // Yields a Bitmap[] whose entries are each rebuilt by Bitmap.CREATOR.
                images = SafeParcelReader.createTypedArray(in, n, Bitmap.CREATOR);
                break;
            case 9:
                metadata = SafeParcelReader.createParcelable(in, n, Metadata.CREATOR);
                break;
            default:
                // Ids above 9, or otherwise unused ids, are skipped by their encoded length
                // instead of causing a failure.
                SafeParcelReader.skipUnknownField(in, n);
            }
        }
        SafeParcelReader.ensureAtEnd(in, n2);
        DetailInfo data = new DetailInfo(0);
        data.name = name;
        data.description = description;
        data.url = url;
        data.intent = intent;
        data.footer = footer;
        data.actionIntent = actionIntent;
        data.image = image;
        data.images = images;
        data.metadata = metadata;
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        return new DetailInfo[size];
    }

}
