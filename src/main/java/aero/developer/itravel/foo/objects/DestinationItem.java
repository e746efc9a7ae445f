/*
 * Describes one destination entry: an image, an action and its type, airport and city, and two
 * sets of confirmation texts, one with an _en suffix and one without. It moves between Android
 * components as a Parcel or by Java serialization. writeToParcel and the Parcel constructor handle
 * all eleven strings in one fixed order, so the two must change together. Apart from a Parcel,
 * values arrive only through the setters.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DestinationItem implements Serializable, Parcelable {
	private static final long serialVersionUID = 3535001832039335981L;
	 /**
	  * Android rebuilds instances through this CREATOR, which passes the Parcel to the public
	  * Parcel constructor.
	  */
	 public static final Parcelable.Creator<DestinationItem> CREATOR
	    = new Parcelable.Creator<DestinationItem>() {
		public DestinationItem createFromParcel(Parcel in) {
		    return new DestinationItem(in);
		}
	
		public DestinationItem[] newArray(int size) {
		    return new DestinationItem[size];
		}
  };
	private String img;
	private String actionType;
	private String airportCode;
	private String cityName;
	private String action;
	private String confirmationMessage_en;
	private String confirmationButton_en;
	private String cancelButton_en;
	private String confirmationMessage;
	private String confirmationButton;
	private String cancelButton;
	public String getAction() {
		return action;
	}
	public String getActionType() {
		return actionType;
	}
	public String getAirportCode() {
		return airportCode;
	}
	public String getCancelButton() {
		return cancelButton;
	}
	public String getCancelButton_en() {
		return cancelButton_en;
	}
	public String getCityName() {
		return cityName;
	}
	public String getConfirmationButton() {
		return confirmationButton;
	}
	public String getConfirmationButton_en() {
		return confirmationButton_en;
	}
	public String getConfirmationMessage() {
		return confirmationMessage;
	}
	public String getConfirmationMessage_en() {
		return confirmationMessage_en;
	}
	public String getImg() {
		return img;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}
	public void setAirportCode(String airportCode) {
		this.airportCode = airportCode;
	}
	public void setCancelButton(String cancelButton) {
		this.cancelButton = cancelButton;
	}
	public void setCancelButton_en(String cancelButton_en) {
		this.cancelButton_en = cancelButton_en;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setConfirmationButton(String confirmationButton) {
		this.confirmationButton = confirmationButton;
	}
	public void setConfirmationButton_en(String confirmationButton_en) {
		this.confirmationButton_en = confirmationButton_en;
	}
	public void setConfirmationMessage(String confirmationMessage) {
		this.confirmationMessage = confirmationMessage;
	}
	public void setConfirmationMessage_en(String confirmationMessage_en) {
		this.confirmationMessage_en = confirmationMessage_en;
	}
	public void setImg(String img) {
		this.img = img;
	}
	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		// 0 declares that the parcel carries no file descriptors or other special objects.
		return 0;
	}
	
	// Reads fields in the same order writeToParcel writes them
	public DestinationItem(Parcel in) {
		img = in.readString();
		actionType = in.readString();
		airportCode = in.readString();
		cityName = in.readString();
		action = in.readString();
		confirmationMessage_en = in.readString();
		confirmationButton_en = in.readString();
		cancelButton_en = in.readString();
		confirmationMessage = in.readString();
		confirmationButton = in.readString();
		cancelButton = in.readString();
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Each writeString has a readString at the same position in the Parcel constructor;
		// swapping two lines on one side only would exchange those values, for example
		// confirmationMessage_en and confirmationMessage, without any error.
		out.writeString(img);
		out.writeString(actionType);
		out.writeString(airportCode);
		out.writeString(cityName);
		out.writeString(action);
		out.writeString(confirmationMessage_en);
		out.writeString(confirmationButton_en);
		out.writeString(cancelButton_en);
		out.writeString(confirmationMessage);
		out.writeString(confirmationButton);
		out.writeString(cancelButton);
	}
}
