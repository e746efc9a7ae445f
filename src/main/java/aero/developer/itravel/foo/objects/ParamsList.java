/*
 * Carries three string values, PaReq, TermUrl and MD, as a Parcelable with plain accessors.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class ParamsList implements Parcelable {
	
	private String PaReq;
	private String TermUrl;
	private String MD;
	
	public ParamsList() {
	
	}
	
	public String getMD() {
		return MD;
	}
	
	public String getPaReq() {
		return PaReq;
	}
	
	public String getTermUrl() {
		return TermUrl;
	}
	
	public void setMD(String MD) {
		this.MD = MD;
	}
	
	public void setPaReq(String paReq) {
		PaReq = paReq;
	}
	
	public void setTermUrl(String termUrl) {
		TermUrl = termUrl;
	}
	
	@Override
	public String toString() {
		// Each value is quoted, so a null field shows as 'null'.
		final StringBuilder sb = new StringBuilder("ParamsList{");
		sb.append("PaReq='").append(PaReq).append('\'');
		sb.append(", TermUrl='").append(TermUrl).append('\'');
		sb.append(", MD='").append(MD).append('\'');
		sb.append('}');
		return sb.toString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written in the order PaReq, TermUrl, MD, and the Parcel constructor reads in that same
		// order. Reordering only one side would swap values without any error. Null strings come
		// back as null.
		dest.writeString(this.PaReq);
		dest.writeString(this.TermUrl);
		dest.writeString(this.MD);
	}
	
	public ParamsList(Parcel in) {
		this.PaReq = in.readString();
		this.TermUrl = in.readString();
		this.MD = in.readString();
	}
	
	/**
	 * Android uses this to rebuild instances from a Parcel. newArray returns an array of nulls.
	 */
	public static final Parcelable.Creator<ParamsList> CREATOR = new Parcelable.Creator<ParamsList>() {
		@Override
		public ParamsList createFromParcel(Parcel source) {
			return new ParamsList(source);
		}
		
		@Override
		public ParamsList[] newArray(int size) {
			return new ParamsList[size];
		}
	};
}
