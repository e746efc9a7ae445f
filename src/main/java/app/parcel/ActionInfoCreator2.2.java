package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a DetailInfo, not an ActionInfo type, from a parcel whose fields are each tagged with an
 * id from 1 to 9.
 */
public final class ActionInfoCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop, so reading never runs into whatever follows
        // this object in the parcel.
        int end = SafeParcelReader.readHeader(parcel);
        String name = null;

        String description = null;

        String url = null;

        PendingIntent pendingIntent = null;

        String footer = null;

        PendingIntent actionIntent = null;

        Bitmap bitmap = null;

        Bitmap[] bitmapArr = null;

        Metadata metadata = null;

        // Ids may arrive in any order. A repeated id keeps its last value, and an absent id leaves
        // its variable null.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the header's low 16 bits as the field id; the full header is still
            // passed to the reader.
            switch ((char) readInt) {
                case 1:
                    name = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    description = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    url = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    pendingIntent = SafeParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 5:
                    footer = SafeParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    actionIntent = SafeParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 7:
                    bitmap = SafeParcelReader.readParcelable(parcel, readInt, Bitmap.CREATOR);
                    break;
                case 8:
                    bitmapArr = SafeParcelReader.readTypedArray(parcel, readInt, Bitmap.CREATOR);
                    break;
                case 9:
                    metadata = SafeParcelReader.readParcelable(parcel, readInt, Metadata.CREATOR);
                    break;
                // Unknown ids are skipped over, so data carrying extra fields still reads.
                default:
                    SafeParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // Must come after the loop; it checks the final read position against end.
        SafeParcelReader.ensureAtEnd(parcel, end);

        DetailInfo detailInfo = new DetailInfo(0);
        detailInfo.name = name;
        detailInfo.description = description;
        detailInfo.url = url;
        detailInfo.intent = pendingIntent;
        detailInfo.footer = footer;
        detailInfo.actionIntent = actionIntent;
        detailInfo.image = bitmap;
        detailInfo.images = bitmapArr;
        detailInfo.metadata = metadata;
        return detailInfo;
    }

    @Override
    public final Object[] newArray(int i) {
        return new DetailInfo[i];
    }
}
