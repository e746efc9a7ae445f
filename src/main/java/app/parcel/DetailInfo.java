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
 * Its reader is ActionInfoCreator2, which maps ids 1 to 9 to name, description, url, intent,
 * footer, actionIntent, image, images and metadata in that order.
 */
public final class DetailInfo extends BaseParcelable {

	public static final Parcelable.Creator<DetailInfo> CREATOR = new ActionInfoCreator2();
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

	public DetailInfo(int i) {
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof DetailInfo) {
			DetailInfo other = (DetailInfo) obj;
			return ObjectUtils.equal(name, other.name)
					&& ObjectUtils.equal(description, other.description)
					&& ObjectUtils.equal(url, other.url)
					&& ObjectUtils.equal(intent, other.intent)
					&& ObjectUtils.equal(footer, other.footer)
					&& ObjectUtils.equal(actionIntent, other.actionIntent)
					&& ObjectUtils.equal(image, other.image)
					&& Arrays.equals(images, other.images)
					&& ObjectUtils.equal(metadata, other.metadata);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// images goes in by content hash to agree with Arrays.equals in equals; the other fields
		// hash through their own hashCode.
		Object[] objArray = new Object[] { name, description, url, intent,
				footer, actionIntent, image,
				Arrays.hashCode(images), metadata };
		return Arrays.hashCode(objArray);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		int n = ParcelWriter.beginObjectHeader(dest, 20293);
		ParcelWriter.writeString(dest, 1, name);
		ParcelWriter.writeString(dest, 2, description);
		ParcelWriter.writeString(dest, 3, url);
		ParcelWriter.writeParcelable(dest, 4, intent, flags);
		ParcelWriter.writeString(dest, 5, footer);
		ParcelWriter.writeParcelable(dest, 6, actionIntent, flags);
		ParcelWriter.writeParcelable(dest, 7, image, flags);
		// Id 8 holds a Bitmap array written as a typed array, while id 7 holds a single Bitmap.
		// The reader uses different calls for the two, so they are not interchangeable.
		ParcelWriter.writeTypedArray(dest, 8, images, flags);
		ParcelWriter.writeParcelable(dest, 9, metadata, flags);
		ParcelWriter.finishObjectHeader(dest, n);
	}
}
