/*
 * Holds an action's primary target, title, subtitle, fallback target and pending intent, and
 * writes them as a SafeParcelable object with field ids 1 to 5 that ActionInfoCreator reads back.
 * Equality and hashing both cover all five fields, so two instances carrying the same values
 * compare equal.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;

public final class ActionInfo extends AbstractSafeParcelable {

	public static final Parcelable.Creator<ActionInfo> CREATOR = new ActionInfoCreator();
	public Target target;
	public String title;
	public String subtitle;
	public Target fallbackTarget;
	public PendingIntent intent;

	public ActionInfo() {
	}

	/**
	 * The int argument is ignored; the creator calls this overload and then assigns each field
	 * directly.
	 */
	public ActionInfo(int i) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof ActionInfo) {
			ActionInfo other = (ActionInfo) obj;
			return Objects.equal(target, other.target)
					&& Objects.equal(title, other.title)
					&& Objects.equal(subtitle, other.subtitle)
					&& Objects.equal(fallbackTarget, other.fallbackTarget)
					&& Objects.equal(intent, other.intent);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Uses the same field order as equals, so equal objects hash alike; null fields contribute
		// 0 through Arrays.hashCode.
		Object[] objArray = new Object[] { target, title, subtitle,
				fallbackTarget, intent };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// beginObjectHeader returns the position of a size placeholder that finishObjectHeader
		// backfills, so every field write must sit between the two calls.
		int n = SafeParcelWriter.beginObjectHeader(dest);
		// With writeNull false, a null field is left out entirely, and the reader then leaves it
		// null.
		SafeParcelWriter.writeParcelable(dest, 1, target, flags, false);
		SafeParcelWriter.writeString(dest, 2, title, false);
		SafeParcelWriter.writeString(dest, 3, subtitle, false);
		SafeParcelWriter.writeParcelable(dest, 4, fallbackTarget, flags, false);
		SafeParcelWriter.writeParcelable(dest, 5, intent, flags, false);
		SafeParcelWriter.finishObjectHeader(dest, n);
	}
}
