package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcelio.BaseParcelable;
import parcelio.ParcelWriter;
import util.ObjectUtils;

public final class ChunkInfo extends BaseParcelable {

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
			return ObjectUtils.equal(code, other.code)
					&& ObjectUtils.equal(intent, other.intent)
					&& Arrays.equals(chunks, other.chunks);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		Object[] objArray = new Object[] { code, intent,
				Arrays.hashCode(chunks) };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = ParcelWriter.beginObjectHeader(dest, 20293);
		// Declares a 4-byte field for the int that follows, so the size must stay in step with the
		// write call.
		ParcelWriter.writeHeader(dest, 1, 4);
		dest.writeInt(code);
		ParcelWriter.writeParcelable(dest, 2, intent, flags);
		// chunks uses id 4 and no field uses 3. ChunkInfoCreator reads 4 as chunks, so this number
		// must stay 4.
		ParcelWriter.writeByteArrayArray(dest, 4, chunks);
		ParcelWriter.finishObjectHeader(dest, n);
	}
}
