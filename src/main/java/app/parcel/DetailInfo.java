/*
 * Holds the detail view for a card: four strings, two pending intents, a single bitmap, a bitmap
 * array and a nested Metadata object. writeToParcel emits them as a SafeParcelable object with ids
 * 1 to 9. Equality and hashing compare every field, with the bitmap array compared element by
 * element.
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

/**
 * Its reader is DetailInfoCreator, which maps ids 1 to 9 to name, description, url, intent,
 * footer, actionIntent, image, images and metadata in that order.
 */
public final class DetailInfo extends AbstractSafeParcelable {

	/**
	 * DetailInfo is stored in CardInfo under id 8 and decoded there through this creator.
	 */
	public static final Parcelable.Creator<DetailInfo> CREATOR = new DetailInfoCreator();
	public String name;
	public String description;
	public String url;
	public PendingIntent intent;
	public String footer;
	public PendingIntent actionIntent;
	public Bitmap image;
	public Bitmap[] images;
	public Metadata metadata;

	public DetailInfo() {
	}

	/**
	 * The int argument is ignored; DetailInfoCreator builds through this overload and fills the
	 * fields afterwards.
	 */
	public DetailInfo(int i) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof DetailInfo) {
			DetailInfo other = (DetailInfo) obj;
			// images is the only array field, so it alone uses Arrays.equals; every other field
			// goes through Objects.equal, which treats two nulls as equal.
			return Objects.equal(name, other.name)
					&& Objects.equal(description, other.description)
					&& Objects.equal(url, other.url)
					&& Objects.equal(intent, other.intent)
					&& Objects.equal(footer, other.footer)
					&& Objects.equal(actionIntent, other.actionIntent)
					&& Objects.equal(image, other.image)
					&& Arrays.equals(images, other.images)
					&& Objects.equal(metadata, other.metadata);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// images enters as its content hash, which keeps the hash consistent with Arrays.equals in
		// equals.
		Object[] objArray = new Object[] { name, description, url, intent,
				footer, actionIntent, image,
				Arrays.hashCode(images), metadata };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = SafeParcelWriter.beginObjectHeader(dest);
		SafeParcelWriter.writeString(dest, 1, name, false);
		SafeParcelWriter.writeString(dest, 2, description, false);
		SafeParcelWriter.writeString(dest, 3, url, false);
		SafeParcelWriter.writeParcelable(dest, 4, intent, flags, false);
		SafeParcelWriter.writeString(dest, 5, footer, false);
		SafeParcelWriter.writeParcelable(dest, 6, actionIntent, flags, false);
		SafeParcelWriter.writeParcelable(dest, 7, image, flags, false);
		// Each bitmap in the array is written through its own writeToParcel, all under the single
		// id 8.
		SafeParcelWriter.writeTypedArray(dest, 8, images, flags, false);
		// metadata is nested as a whole object inside this object's header.
		SafeParcelWriter.writeParcelable(dest, 9, metadata, flags, false);
		SafeParcelWriter.finishObjectHeader(dest, n);
	}
}
