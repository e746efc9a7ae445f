package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import parcelio.BaseParcelable;
import parcelio.ParcelWriter;
import util.ObjectUtils;

/**
 * Wire ids run 1 to 8 in field order: priority, title, icon, largeIcon, subtitle, label, intent,
 * detail. CardInfoCreator must use the same numbers.
 */
public final class CardInfo extends BaseParcelable {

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
			return ObjectUtils.equal(priority, other.priority)
					&& ObjectUtils.equal(title, other.title)
					&& ObjectUtils.equal(icon, other.icon)
					&& ObjectUtils.equal(largeIcon, other.largeIcon)
					&& ObjectUtils.equal(subtitle, other.subtitle)
					&& ObjectUtils.equal(label, other.label)
					&& ObjectUtils.equal(intent, other.intent)
					&& ObjectUtils.equal(detail, other.detail);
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
		int n = ParcelWriter.beginObjectHeader(dest, 20293);
		// priority has no helper call, so its 4-byte header is written by hand and writeInt fills
		// it.
		ParcelWriter.writeHeader(dest, 1, 4);
		dest.writeInt(priority);
		ParcelWriter.writeString(dest, 2, title);
		ParcelWriter.writeParcelable(dest, 3, icon, flags);
		ParcelWriter.writeParcelable(dest, 4, largeIcon, flags);
		ParcelWriter.writeString(dest, 5, subtitle);
		ParcelWriter.writeString(dest, 6, label);
		ParcelWriter.writeParcelable(dest, 7, intent, flags);
		// detail nests a DetailInfo encoded with its own header inside this one.
		ParcelWriter.writeParcelable(dest, 8, detail, flags);
		ParcelWriter.finishObjectHeader(dest, n);
	}
}
