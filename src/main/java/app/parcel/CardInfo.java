package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;

/**
 * Wire ids run 1 to 8 in field order: priority, title, icon, largeIcon, subtitle, label, intent,
 * detail. CardInfoCreator must use the same numbers.
 */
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
		Object[] objArray = new Object[] { priority, title, icon, largeIcon,
				subtitle, label, intent, detail };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = SafeParcelWriter.beginObjectHeader(dest, 20293);
		// priority has no helper call, so its 4-byte header is written by hand and writeInt fills
		// it.
		SafeParcelWriter.writeHeader(dest, 1, 4);
		dest.writeInt(priority);
		SafeParcelWriter.writeString(dest, 2, title);
		SafeParcelWriter.writeParcelable(dest, 3, icon, flags);
		SafeParcelWriter.writeParcelable(dest, 4, largeIcon, flags);
		SafeParcelWriter.writeString(dest, 5, subtitle);
		SafeParcelWriter.writeString(dest, 6, label);
		SafeParcelWriter.writeParcelable(dest, 7, intent, flags);
		// detail nests a DetailInfo encoded with its own header inside this one.
		SafeParcelWriter.writeParcelable(dest, 8, detail, flags);
		SafeParcelWriter.finishObjectHeader(dest, n);
	}
}
