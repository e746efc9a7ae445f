/*
 * Reads an ItemListData from a parcel, taking an Item2 array from id 1 and an int count from id 2
 * and skipping other ids, then checks that the object ends where its header said.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemListCreator implements
        Parcelable.Creator {

    public ItemListCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int n2 = SafeParcelReader.validateObjectHeader(in);
        Item2[] items = null;
        // count is taken as stored; nothing here ties it to the length of items.
        int count = 0;
        while (in.dataPosition() < n2) {
            int n = in.readInt();
            switch ((char) n) {
            case 1:
                items = SafeParcelReader.createTypedArray(in, n, Item2.CREATOR);
                break;
            case 2:
                count = SafeParcelReader.readInt(in, n);
                break;
            default:
                SafeParcelReader.skipUnknownField(in, n);
            }
        }
        SafeParcelReader.ensureAtEnd(in, n2);
        // The object is built after ensureAtEnd, so a parse failure leaves no object behind.
        ItemListData data = new ItemListData(0);
        data.items = items;
        data.count = count;
        return data;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ItemListData[size];
    }

}
