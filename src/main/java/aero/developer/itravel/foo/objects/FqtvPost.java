/*
 * Carries a response record made of a duration in milliseconds, two flags, an airline string,
 * lists of errors and warnings and a DCSCodes value, and lets it travel by Java serialization or
 * inside an Android Parcel. The write method and the private Parcel constructor must handle the
 * fields in the same order and with the same types, since a Parcel holds no field names; CREATOR
 * calls that constructor to rebuild an instance.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FqtvPost implements Serializable, Parcelable {

	private static final long serialVersionUID = 1501298100243100967L;
	private int processingDurationMillis;
    private boolean authorisedAPI;
    private boolean success;
    private String airline;
    private List<Error> Errors;
    private List<String> Warnings;
    private DCSCodes dscCodes;
    
	public String getAirline() {
		return airline;
	}

	public DCSCodes getDscCodes() {
		return dscCodes;
	}

	public List<Error> getErrors() {
		return Errors;
	}

	public int getProcessingDurationMillis() {
		return processingDurationMillis;
	}

	public List<String> getWarnings() {
		return Warnings;
	}

	public boolean isAuthorisedAPI() {
		return authorisedAPI;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public void setAuthorisedAPI(boolean authorisedAPI) {
		this.authorisedAPI = authorisedAPI;
	}

	public void setDscCodes(DCSCodes dscCodes) {
		this.dscCodes = dscCodes;
	}

	public void setErrors(List<Error> errors) {
		Errors = errors;
	}

	public void setProcessingDurationMillis(int processingDurationMillis) {
		this.processingDurationMillis = processingDurationMillis;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setWarnings(List<String> warnings) {
		Warnings = warnings;
	}

	@Override
	public String toString() {
		return "FqtvPost{" +
				"processingDurationMillis=" + processingDurationMillis +
				", authorisedAPI=" + authorisedAPI +
				", success=" + success +
				", airline='" + airline + '\'' +
				", Errors=" + Errors +
				", Warnings=" + Warnings +
				", dscCodes=" + dscCodes +
				'}';
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.processingDurationMillis);
		// Each flag takes one byte, 1 or 0, and the reader treats any nonzero byte as true.
		dest.writeByte(this.authorisedAPI ? (byte) 1 : (byte) 0);
		dest.writeByte(this.success ? (byte) 1 : (byte) 0);
		dest.writeString(this.airline);
		// A presence byte comes before each list: 0 for null, 1 for a list that follows. The
		// reader fills a new ArrayList, so without this byte a null list would come back as an
		// empty one.
		if (this.Errors == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeList(this.Errors);
		}
		if (this.Warnings == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeList(this.Warnings);
		}
		// writeValue stores a type tag with the value and accepts null, so the matching readValue
		// can rebuild the object or return null.
		dest.writeValue(this.dscCodes);
	}

	/**
	 * <p>Constructor for FqtvPost.</p>
	 */
	public FqtvPost(int processingDurationMillis, boolean authorisedAPI, boolean success, String airline, List<Error> errors, List<String> warnings, DCSCodes dscCodes) {
		this.processingDurationMillis = processingDurationMillis;
		this.authorisedAPI = authorisedAPI;
		this.success = success;
		this.airline = airline;
		// The lists are kept by reference, not copied, so a caller's later changes to them show
		// through the getters.
		Errors = errors;
		Warnings = warnings;
		this.dscCodes = dscCodes;
	}

	/**
	 * <p>Constructor for FqtvPost.</p>
	 */
	public FqtvPost() {
	}

	private FqtvPost(Parcel in) {
		this.processingDurationMillis = in.readInt();
		this.authorisedAPI = in.readByte() != 0;
		this.success = in.readByte() != 0;
		this.airline = in.readString();
		// Only a marker of exactly 1 creates a list; any other byte leaves the field null.
		if (in.readByte() == 1) {
			this.Errors = new ArrayList<Error>();
			in.readList(this.Errors, Error.class.getClassLoader());
		} else {
			this.Errors = null;
		}
		if (in.readByte() == 1) {
			this.Warnings = new ArrayList<String>();
			in.readList(this.Warnings, String.class.getClassLoader());
		} else {
			this.Warnings = null;
		}
		// The cast throws ClassCastException if the parcel held another type at this position.
		this.dscCodes = (DCSCodes) in.readValue(DCSCodes.class.getClassLoader());
	}

	public static final Creator<FqtvPost> CREATOR = new Creator<FqtvPost>() {
		@Override
		public FqtvPost createFromParcel(Parcel source) {
			return new FqtvPost(source);
		}

		@Override
		public FqtvPost[] newArray(int size) {
			return new FqtvPost[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
