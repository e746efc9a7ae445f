/*
 * Turns a SafeParcelable stream back into a CardBundle. After validating the header, it walks the
 * fields up to the end position, rebuilding the card array through CardInfo.CREATOR, the two
 * bitmaps through Bitmap.CREATOR and the thumbnail array through ResultItem.CREATOR. It then
 * checks that it finished exactly at the end before copying the locals into a new CardBundle.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads CardBundle, whose CREATOR field points here. Ids 1 to 4 map to cards, background,
 * foreground and thumbnails, and must match the writer's numbering.
 */
public final class ImageInfoCreator implements
        Parcelable.Creator {

    public ImageInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = SafeParcelReader.validateObjectHeader(in);
        CardInfo[] cards = null;
        Bitmap background = null;
        Bitmap foreground = null;
        ResultItem[] thumbnails = null;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            switch ((char) n) {
            case 1:
                // Each CardInfo element recursively pulls in its own DetailInfo, so this one call
                // can read several nested objects.
                cards = SafeParcelReader.createTypedArray(in, n, CardInfo.CREATOR);
                break;
            case 2:
                background = SafeParcelReader.createParcelable(in, n, Bitmap.CREATOR);
                break;
            case 3:
                foreground = SafeParcelReader.createParcelable(in, n, Bitmap.CREATOR);
                break;
            case 4:
                thumbnails = SafeParcelReader.createTypedArray(in, n, ResultItem.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(in, n);
            }
        }
        SafeParcelReader.ensureAtEnd(in, n2);
        // Uses the no-argument constructor, unlike the other creators; both CardBundle
        // constructors have empty bodies.
        CardBundle data = new CardBundle();
        data.cards = cards;
        data.background = background;
        data.foreground = foreground;
        data.thumbnails = thumbnails;
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a CardBundle[] because this creator serves CardBundle.
        return new CardBundle[size];
    }

}
