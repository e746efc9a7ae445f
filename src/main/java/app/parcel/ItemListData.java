/*
 * Holds an Item2 array and a separate int count, written under ids 1 and 2 and read back by
 * ItemListCreator. Equality and hashing compare the array by content and the count by value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;

public final class ItemListData extends AbstractSafeParcelable {

	public static final Parcelable.Creator<ItemListData> CREATOR = new ItemListCreator();
	public Item2[] items;
	public int count;

	public ItemListData() {
	}

	public ItemListData(int i) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof ItemListData) {
			ItemListData other = (ItemListData) obj;
			return Arrays.equals(items, other.items)
					&& Objects.equal(count, other.count);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// For a null array and a count of 0, the hash is (31 + 0) * 31 + 0 = 961.
		Object[] objArray = new Object[] { Arrays.hashCode(items), count };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeTypedArray(dest, 1, items, flags, false);
		// count is always written, whereas a null items array is left out.
		SafeParcelWriter.writeInt(dest, 2, count);
		SafeParcelWriter.finishObjectHeader(dest, n);
	}
}
