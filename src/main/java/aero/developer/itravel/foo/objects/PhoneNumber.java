/*
 * Holds one phone entry as three strings plus a sync flag. It can move between Android components
 * through Parcel, or be stored or sent through Java serialization. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (type, code, number, sync), because a
 * parcel stores values by position and not by name. equals and hashCode both use all four fields,
 * so an instance used as a hash key must not be changed while it is stored.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PhoneNumber implements Serializable, Parcelable {

	private static final long serialVersionUID = 757571575510791668L;

	private String type;
	private String code;
	private String number;
	private boolean sync;

	public PhoneNumber() {
		super();
	}
	
	public PhoneNumber(Parcel in) {
		super();
		this.type = in.readString();
		this.code = in.readString();
		this.number = in.readString();
		// sync is written as the int 1 or 0, and any value other than 1 reads back as false.
		this.sync = (in.readInt() == 1);
	}

	public PhoneNumber(String type, String code, String number, boolean sync) {
		this.type = type;
		this.number = number;
		this.sync = sync;
		this.code = code;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof PhoneNumber == false)
			return false;

		PhoneNumber phone = (PhoneNumber) o;

		if (this.sync != phone.sync)
			return false;
		// Only type is null-checked here. code and number are called directly, so both are
		// expected to be set before instances are compared or hashed.
		if (!this.code.equals(phone.code))
			return false;
		if (!this.number.equals(phone.number))
			return false;
		return this.type != null ? this.type.equals(phone.type)
				: phone.type == null;
	}

	public String getCode() {
		return code;
	}

	public String getNumber() {
		return number;
	}

	public String getType() {
		return type;
	}

	@Override
	public int hashCode() {
		// This combines the same fields as equals, using the multiplier 31. With type null, code
		// "1", number "2" and sync true, the steps give 0, then 49, then 1569, then 48640.
		int result = type != null ? type.hashCode() : 0;
		result = 31 * result + code.hashCode();
		result = 31 * result + number.hashCode();
		result = 31 * result + (sync ? 1 : 0);
		return result;
	}

	public boolean isSync() {
		return sync;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setSync(boolean sync) {
		this.sync = sync;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("PhoneNumber{");
		sb.append("type='").append(type).append('\'');
		sb.append(", code='").append(code).append('\'');
		sb.append(", number='").append(number).append('\'');
		sb.append(", sync=").append(sync);
		sb.append('}');
		return sb.toString();
	}

	public static final Parcelable.Creator<PhoneNumber> CREATOR = new Parcelable.Creator<PhoneNumber>() {
		public PhoneNumber createFromParcel(Parcel in) {
			return new PhoneNumber(in);
		}

		public PhoneNumber[] newArray(int size) {
			return new PhoneNumber[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.type);
		dest.writeString(this.code);
		dest.writeString(this.number);
		dest.writeInt(this.sync ? 1 : 0);
	}
}
