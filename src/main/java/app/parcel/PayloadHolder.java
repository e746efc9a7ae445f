package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcelio.BaseParcelable;
import parcelio.ParcelWriter;
import util.ObjectUtils;

/**
 * Wraps one Payload under id 1. PayloadHolderCreator reads id 1 with Payload.CREATOR, and the
 * payload's encoding sits between this object's begin and finish calls.
 */
public final class PayloadHolder extends BaseParcelable {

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
			return ObjectUtils.equal(payload, other.payload);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		Object[] objArray = new Object[] { payload };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = ParcelWriter.beginObjectHeader(dest, 20293);
		ParcelWriter.writeParcelable(dest, 1, payload, flags);
		ParcelWriter.finishObjectHeader(dest, n);
	}
}
