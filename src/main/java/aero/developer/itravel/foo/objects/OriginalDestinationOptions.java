/*
 * Wraps a list of OutboundOption so it can be parceled as one object. The list is written as a
 * typed list and rebuilt through OutboundOption.CREATOR, so each element comes back as an
 * OutboundOption.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OriginalDestinationOptions implements Parcelable, Serializable {
	
	private List<OutboundOption> originalDestinationOptions = new ArrayList<>();
	
	public OriginalDestinationOptions() {
	
	}
	
	public List<OutboundOption> getOriginalDestinationOptions() {
		return originalDestinationOptions;
	}
	
	public void setOriginalDestinationOptions(List<OutboundOption> originalDestinationOptions) {
		this.originalDestinationOptions = originalDestinationOptions;
	}
	
	@Override
	public String toString() {
		return "OriginalDestinationOptions{originalDestinationOptions=" + originalDestinationOptions + '}';
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes a null list as length -1, which createTypedArrayList reads back as
		// null. It writes each element through that element's own writeToParcel.
		dest.writeTypedList(this.originalDestinationOptions);
	}
	
	public OriginalDestinationOptions(Parcel in) {
		// Uses OutboundOption.CREATOR rather than the parent's, so the rebuilt elements are
		// OutboundOption instances.
		this.originalDestinationOptions = in.createTypedArrayList(OutboundOption.CREATOR);
	}
	
	public static final Parcelable.Creator<OriginalDestinationOptions> CREATOR = new Parcelable.Creator<OriginalDestinationOptions>() {
		@Override
		public OriginalDestinationOptions createFromParcel(Parcel source) {
			return new OriginalDestinationOptions(source);
		}
		
		@Override
		public OriginalDestinationOptions[] newArray(int size) {
			return new OriginalDestinationOptions[size];
		}
	};
}
