/*
 * Carries an int code, a pending intent and an array of byte arrays. The code goes under id 1, the
 * intent under id 2 and the chunks under id 4, and no id 3 is written. ChunkInfoCreator reads
 * those same ids.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;

public final class ChunkInfo extends AbstractSafeParcelable {

	public static final Parcelable.Creator<ChunkInfo> CREATOR = new ChunkInfoCreator();
	public int code;
	public PendingIntent intent;
	public byte[][] chunks;

	public ChunkInfo() {
	}

	public ChunkInfo(int i) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof ChunkInfo) {
			ChunkInfo other = (ChunkInfo) obj;
			// chunks is compared with deepEquals, so the inner byte arrays must match by content,
			// not by reference.
			return Objects.equal(code, other.code)
					&& Objects.equal(intent, other.intent)
					&& Arrays.deepEquals(chunks, other.chunks);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// deepHashCode mirrors the deepEquals check; Arrays.hashCode applied to the outer array
		// alone would hash the inner arrays by identity.
		Object[] objArray = new Object[] { code, intent,
				Arrays.deepHashCode(chunks) };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeInt(dest, 1, code);
		SafeParcelWriter.writeParcelable(dest, 2, intent, flags, false);
		SafeParcelWriter.writeByteArrayArray(dest, 4, chunks, false);
		SafeParcelWriter.finishObjectHeader(dest, n);
	}
}
