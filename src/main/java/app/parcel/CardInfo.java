/*
 * Describes one card: an int priority, title, subtitle and label strings, two bitmaps, a pending
 * intent and a nested DetailInfo. These are written as field ids 1 to 8 in declaration order.
 * CardInfoCreator reads the same ids back, and CardBundle carries these cards as its first array.
 * Equality and hashing cover all eight fields.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;

public final class CardInfo extends AbstractSafeParcelable {

	public static final Parcelable.Creator<CardInfo> CREATOR = new CardInfoCreator();
	public int priority;
	public String title;
	public Bitmap icon;
	public Bitmap largeIcon;
	public String subtitle;
	public String label;
	public PendingIntent intent;
	public DetailInfo detail;

	public CardInfo() {
	}

	public CardInfo(int i) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof CardInfo) {
			CardInfo other = (CardInfo) obj;
			// priority is boxed for Objects.equal, which then compares the two integers by value.
			return Objects.equal(priority, other.priority)
					&& Objects.equal(title, other.title)
					&& Objects.equal(icon, other.icon)
					&& Objects.equal(largeIcon, other.largeIcon)
					&& Objects.equal(subtitle, other.subtitle)
					&& Objects.equal(label, other.label)
					&& Objects.equal(intent, other.intent)
					&& Objects.equal(detail, other.detail);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// priority is boxed to Integer, so it hashes as its own value; the other seven fields
		// follow in the same order as equals.
		Object[] objArray = new Object[] { priority, title, icon, largeIcon,
				subtitle, label, intent, detail };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = SafeParcelWriter.beginObjectHeader(dest);
		// priority is always written, even when it is 0, whereas null string and parcelable fields
		// are left out.
		SafeParcelWriter.writeInt(dest, 1, priority);
		SafeParcelWriter.writeString(dest, 2, title, false);
		SafeParcelWriter.writeParcelable(dest, 3, icon, flags, false);
		SafeParcelWriter.writeParcelable(dest, 4, largeIcon, flags, false);
		SafeParcelWriter.writeString(dest, 5, subtitle, false);
		SafeParcelWriter.writeString(dest, 6, label, false);
		SafeParcelWriter.writeParcelable(dest, 7, intent, flags, false);
		// detail is written through its own writeToParcel as a nested SafeParcelable object under
		// id 8.
		SafeParcelWriter.writeParcelable(dest, 8, detail, flags, false);
		SafeParcelWriter.finishObjectHeader(dest, n);
	}
}
