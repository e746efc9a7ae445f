/*
 * Wraps an array of BlobData, written as a single typed-array field with id 1 and read back by
 * BlobArrayCreator. Equality and hashing compare the array element by element.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BlobArray extends AbstractSafeParcelable {

	public static final Parcelable.Creator<BlobArray> CREATOR = new BlobArrayCreator();
	public BlobData[] blobs;

	public BlobArray() {
	}

	public BlobArray(int i) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof BlobArray) {
			BlobArray other = (BlobArray) obj;
			return Arrays.equals(blobs, other.blobs);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The hash is 31 plus the array's content hash; a null array contributes 0, so the result
		// is 31.
		Object[] objArray = new Object[] { Arrays.hashCode(blobs) };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeTypedArray(dest, 1, blobs, flags, false);
		SafeParcelWriter.finishObjectHeader(dest, n);
	}
}
