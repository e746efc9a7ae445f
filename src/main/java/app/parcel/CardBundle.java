/*
 * Groups an array of CardInfo, two bitmaps and an array of ResultItem into one parcelable object
 * with field ids 1 to 4. Its CREATOR is an ImageInfoCreator instance, which reads those same ids
 * back into a CardBundle, so any change to the numbering here must be mirrored there. The arrays
 * compare and hash by content, and the bitmaps go through Objects.equal.
 */
package app.parcel;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;

public final class CardBundle extends AbstractSafeParcelable {

	public static final Parcelable.Creator<CardBundle> CREATOR = new ImageInfoCreator();
	public CardInfo[] cards;
	public Bitmap background;
	public Bitmap foreground;
	public ResultItem[] thumbnails;

	public CardBundle() {
	}

	public CardBundle(int i) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof CardBundle) {
			CardBundle other = (CardBundle) obj;
			return Arrays.equals(cards, other.cards)
					&& Objects.equal(background, other.background)
					&& Objects.equal(foreground, other.foreground)
					&& Arrays.equals(thumbnails, other.thumbnails);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The arrays go in as their content hashes, which keeps the hash consistent with the
		// Arrays.equals checks in equals.
		Object[] objArray = new Object[] { Arrays.hashCode(cards), background,
				foreground, Arrays.hashCode(thumbnails) };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = SafeParcelWriter.beginObjectHeader(dest);
		// writeTypedArray writes each element through its own writeToParcel, nesting the CardInfo
		// objects inside this object's header.
		SafeParcelWriter.writeTypedArray(dest, 1, cards, flags, false);
		SafeParcelWriter.writeParcelable(dest, 2, background, flags, false);
		SafeParcelWriter.writeParcelable(dest, 3, foreground, flags, false);
		SafeParcelWriter.writeTypedArray(dest, 4, thumbnails, flags, false);
		SafeParcelWriter.finishObjectHeader(dest, n);
	}
}
