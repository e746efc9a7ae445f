/*
 * Decodes a CardInfo by reading the object header and then looping over field headers until the
 * end position. Ids 1 to 8 go into locals for priority, title, icon, largeIcon, subtitle, label,
 * intent and detail, and these are finally copied into a new CardInfo.
 */
package app.parcel;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CardInfoCreator implements
		Parcelable.Creator {

	public CardInfoCreator() {
	}

	@Override
	public final Object createFromParcel(Parcel in) {
		int n2 = SafeParcelReader.validateObjectHeader(in);
		// The defaults match what an absent field means: priority 0 and null for everything else.
		int priority = 0;
		String title = null, subtitle = null, label = null;
		Bitmap icon = null, largeIcon = null;
		PendingIntent intent = null;
		DetailInfo detail = null;
		while (in.dataPosition() < n2) {
			int n = in.readInt();
			switch ((char) n) {
			case 1:
				priority = SafeParcelReader.readInt(in, n);
				break;
			case 2:
				title = SafeParcelReader.createString(in, n);
				break;
			case 3:
				// Bitmaps are rebuilt through the platform's Bitmap.CREATOR, so ids 3 and 4 must
				// hold parcelled bitmaps.
				icon = SafeParcelReader.createParcelable(in, n, Bitmap.CREATOR);
				break;
			case 4:
				largeIcon = SafeParcelReader.createParcelable(in, n, Bitmap.CREATOR);
				break;
			case 5:
				subtitle = SafeParcelReader.createString(in, n);
				break;
			case 6:
				label = SafeParcelReader.createString(in, n);
				break;
			case 7:
				intent = SafeParcelReader.createParcelable(in, n, PendingIntent.CREATOR);
				break;
			case 8:
				// Recurses into the DetailInfo creator to read the nested object.
				detail = SafeParcelReader.createParcelable(in, n, DetailInfo.CREATOR);
				break;
			default:
				SafeParcelReader.skipUnknownField(in, n);
			}
		}
		// Fails rather than returning a partial card if the field walk overran or stopped short of
		// the end.
		SafeParcelReader.ensureAtEnd(in, n2);
		CardInfo data = new CardInfo(0);
		data.priority = priority;
		data.title = title;
		data.icon = icon;
		data.largeIcon = largeIcon;
		data.subtitle = subtitle;
		data.label = label;
		data.intent = intent;
		data.detail = detail;
		return data;
	}

	@Override
	public final Object[] newArray(int size) {
		return new CardInfo[size];
	}

}
