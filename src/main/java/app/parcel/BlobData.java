/*
 * Pairs a byte array with a long timestamp, written as field ids 1 and 2 and read back by
 * BlobDataCreator. Equality compares the bytes by content and the timestamp by value.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;

public final class BlobData extends AbstractSafeParcelable {

	public static final Parcelable.Creator<BlobData> CREATOR = new BlobDataCreator();
	public byte[] data;
	public long timestamp;

	public BlobData() {
	}

	public BlobData(int i) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof BlobData) {
			BlobData other = (BlobData) obj;
			return Arrays.equals(data, other.data)
					&& Objects.equal(timestamp, other.timestamp);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// With null data and timestamp 0, this yields (31 + 0) * 31 + 0 = 961, following the
		// 31-based fold of Arrays.hashCode.
		Object[] objArray = new Object[] { Arrays.hashCode(data), timestamp };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeByteArray(dest, 1, data, false);
		// The long is always written, so a zero timestamp still takes up a field, whereas a null
		// array is left out.
		SafeParcelWriter.writeLong(dest, 2, timestamp);
		SafeParcelWriter.finishObjectHeader(dest, n);
	}
}
