package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @description: This class hold all information for Airline allowed ff program
 * 
 */
public class AllowedFFProgram implements Serializable, Parcelable {

	private static final long serialVersionUID = -7266134294116251783L;

	/**
	 * There is no equals or hashCode, so two programs with the same values are distinct objects in
	 * collections.
	 */
	private String prefix;
	private String title;
	/**
	 * Kept as plain text; nothing here compiles or checks it.
	 */
	private String regExp;
	private boolean allowSignUp;
	private boolean airlineNativeFF;

	/**
	 * Leaves the strings null and both flags false until the setters run.
	 */
	public AllowedFFProgram() {

	}

	/**
	 * @return the prefix
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * @return the regExp
	 */
	public String getRegExp() {
		return regExp;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the airlineNativeFF
	 */
	public boolean isAirlineNativeFF() {
		return airlineNativeFF;
	}

	/**
	 * @return the allowSignUp
	 */
	public boolean isAllowSignUp() {
		return allowSignUp;
	}

	/**
	 * @param airlineNativeFF
	 *            the airlineNativeFF to set
	 */
	public void setAirlineNativeFF(boolean airlineNativeFF) {
		this.airlineNativeFF = airlineNativeFF;
	}

	/**
	 * @param allowSignUp
	 *            the allowSignUp to set
	 */
	public void setAllowSignUp(boolean allowSignUp) {
		this.allowSignUp = allowSignUp;
	}

	/**
	 * @param prefix
	 *            the prefix to set
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * @param regExp
	 *            the regExp to set
	 */
	public void setRegExp(String regExp) {
		this.regExp = regExp;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "AllowedFFProgram{" +
				"prefix='" + prefix + '\'' +
				", title='" + title + '\'' +
				", regExp='" + regExp + '\'' +
				", allowSignUp=" + allowSignUp +
				", airlineNativeFF=" + airlineNativeFF +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor: prefix, title, regExp, then the two flags,
		// each as one byte.
		dest.writeString(this.prefix);
		dest.writeString(this.title);
		dest.writeString(this.regExp);
		dest.writeByte((byte) (this.allowSignUp ? 1 : 0));
		dest.writeByte((byte) (this.airlineNativeFF ? 1 : 0));
	}

	/**
	 * Reads in the order writeToParcel wrote. Any non-zero byte reads as true.
	 */
	public AllowedFFProgram(Parcel in) {
		this.prefix = in.readString();
		this.title = in.readString();
		this.regExp = in.readString();
		this.allowSignUp = in.readByte() != 0;
		this.airlineNativeFF = in.readByte() != 0;
	}

	public static final Creator<AllowedFFProgram> CREATOR = new Creator<AllowedFFProgram>() {
		@Override
		public AllowedFFProgram createFromParcel(Parcel source) {
			return new AllowedFFProgram(source);
		}

		@Override
		public AllowedFFProgram[] newArray(int size) {
			return new AllowedFFProgram[size];
		}
	};
}
