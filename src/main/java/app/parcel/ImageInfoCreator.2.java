package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a CardBundle. Ids 1 to 4 map to cards, background, foreground and thumbnails, and must
 * match the writer's numbering.
 */
public final class ImageInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        CardInfo[] cardInfoArr = null;
        Bitmap background = null;
        Bitmap foreground = null;
        ResultItem[] resultItems = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header select the field, while the readers still receive
            // the full int.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Ids outside 1 to 4 are skipped, so unknown fields do not abort the
                            // read.
                            SafeParcelReader.skipField(parcel, readInt);
                        } else {
                            resultItems = SafeParcelReader.readTypedArray(parcel, readInt, ResultItem.CREATOR);
                        }
                    } else {
                        foreground = SafeParcelReader.readParcelable(parcel, readInt, Bitmap.CREATOR);
                    }
                } else {
                    background = SafeParcelReader.readParcelable(parcel, readInt, Bitmap.CREATOR);
                }
            } else {
                cardInfoArr = SafeParcelReader.readTypedArray(parcel, readInt, CardInfo.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);

        // Fields missing from the parcel stay null here.
        CardBundle cardBundle = new CardBundle(0);
        cardBundle.cards = cardInfoArr;
        cardBundle.background = background;
        cardBundle.foreground = foreground;
        cardBundle.thumbnails = resultItems;
        return cardBundle;
    }

    @Override
    public final Object[] newArray(int i) {
        return new CardBundle[i];
    }
}
