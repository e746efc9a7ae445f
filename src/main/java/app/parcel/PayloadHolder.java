/*
 * Wraps a single Payload, written as the nested object id 1 and read back by PayloadHolderCreator.
 * Equality and hashing delegate to that payload.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;

public final class PayloadHolder extends AbstractSafeParcelable {

	public static final Parcelable.Creator<PayloadHolder> CREATOR = new PayloadHolderCreator();
	public Payload payload;

	public PayloadHolder() {
	}

	public PayloadHolder(int i) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof PayloadHolder) {
			PayloadHolder other = (PayloadHolder) obj;
			return Objects.equal(payload, other.payload);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		Object[] objArray = new Object[] { payload };
		// With a null payload, the hash is 31 * 1 + 0 = 31.
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = SafeParcelWriter.beginObjectHeader(dest);
		// A null payload writes no field, and the reader then leaves it null.
		SafeParcelWriter.writeParcelable(dest, 1, payload, flags, false);
		SafeParcelWriter.finishObjectHeader(dest, n);
	}
}
