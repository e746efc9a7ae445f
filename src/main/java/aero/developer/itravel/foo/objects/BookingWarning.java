/*
 * Carries one booking warning: a passenger number, a special-service code, a message, an error
 * code and a segment. It is passed between components by Java serialization or as a Parcelable.
 * writeToParcel writes the int first and the four strings after it, and the Parcel constructor
 * reads them back in that same order, so changing one side alone shifts every later value.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BookingWarning implements Serializable, Parcelable {
	private static final long serialVersionUID = 5804351489492603797L;
	/**
	 * An int, so a warning built with the no-arg constructor reports passenger 0 until
	 * setPaxNumber is called.
	 */
	private int paxNumber;
    private String ssrCode;
    private String message;
    private String errorCode;
    private String segment;

    /**
     * Leaves every field at its default: 0 for paxNumber and null for the strings.
     */
    public BookingWarning() {
		
	}

    public BookingWarning(Parcel parcel) {
        // Parcel reads are positional, so the int must come first here, just as writeInt comes
        // first in writeToParcel.
        this.paxNumber = parcel.readInt();
        this.ssrCode = parcel.readString();
        this.message = parcel.readString();
        this.errorCode = parcel.readString();
        this.segment = parcel.readString();
    }

    public static final Creator<BookingWarning> CREATOR= new Creator<BookingWarning>() {
        @Override
        public BookingWarning createFromParcel(Parcel parcel) {
            return new BookingWarning(parcel) ;
        }

        @Override
        public BookingWarning[] newArray(int size) {
            return new BookingWarning[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(paxNumber);
        dest.writeString(ssrCode);
        dest.writeString(message);
        dest.writeString(errorCode);
        dest.writeString(segment);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getPaxNumber() {
        return paxNumber;
    }

    public String getSegment() {
        return segment;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaxNumber(int paxNumber) {
        this.paxNumber = paxNumber;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setSsrCode(String ssrCode) {
        this.ssrCode = ssrCode;
    }

    @Override
    public String toString() {
        return "BookingWarning{" +
                "paxNumber=" + paxNumber +
                ", ssrCode='" + ssrCode + '\'' +
                ", message='" + message + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", segment='" + segment + '\'' +
                '}';
    }
}
