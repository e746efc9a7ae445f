/*
 * Holds five string parameters and passes them between Android components as a Parcelable; it does
 * not implement Serializable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order (Qs, PID, MD, ES, SPID), since a parcel stores values by position only.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Redirect parameters bean object.
 *
 */
public class RedirectParamsList implements Parcelable {
	
	private String Qs;
	private String PID;
	private String MD;
	private String ES;
	private String SPID;
	
	public RedirectParamsList() {
		super();
	}
	
	/**
	 * Reads the fields in the same order writeToParcel writes them. A null string written out
	 * reads back as null.
	 */
	public RedirectParamsList(Parcel in) {
		super();
		this.Qs = in.readString();
		this.PID = in.readString();
		this.MD = in.readString();
		this.ES = in.readString();
		this.SPID = in.readString();
	}
	
	public String getQs() {
		return Qs;
	}
	
	public String getPID() {
		return PID;
	}
	
	public String getMD() {
		return MD;
	}
	
	public String getES() {
		return ES;
	}
	
	public String getSPID() {
		return SPID;
	}
	
	public void setQs(String Qs) {
		this.Qs = Qs;
	}
	
	public void setPID(String PID) {
		this.PID = PID;
	}
	
	public void setMD(String MD) {
		this.MD = MD;
	}
	
	public void setES(String ES) {
		this.ES = ES;
	}
	
	public void setSPID(String SPID) {
		this.SPID = SPID;
	}

	@Override
	public String toString() {
		// Every value is included, so the output shows all five parameters in full.
		final StringBuilder sb = new StringBuilder();
		sb.append("RedirectParamsList{");
		sb.append("Qs='").append(Qs).append('\'');
		sb.append(", PID='").append(PID).append('\'');
		sb.append(", MD='").append(MD).append('\'');
		sb.append(", ES='").append(ES).append('\'');
		sb.append(", SPID='").append(SPID).append('\'');
		sb.append('}');
		return sb.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this field by name to rebuild instances and arrays from a parcel.
	 */
	public static final Parcelable.Creator<RedirectParamsList> CREATOR = new Parcelable.Creator<RedirectParamsList>() {
		public RedirectParamsList createFromParcel(Parcel in) {
			return new RedirectParamsList(in);
		}

		public RedirectParamsList[] newArray(int size) {
			return new RedirectParamsList[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.Qs);
		dest.writeString(this.PID);
		dest.writeString(this.MD);
		dest.writeString(this.ES);
		dest.writeString(this.SPID);
	}
}
