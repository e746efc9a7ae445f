/*
 * Holds one booking-class availability entry as four strings (code, quantity, statusCode and rph).
 * The entry can travel by Java serialization or by Parcel, or be copied with clone. The Parcel
 * constructor reads the strings in exactly the order writeToParcel writes them, so a field added
 * to one method must be added to the other at the same position.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BookingClassAvail implements Serializable, Cloneable, Parcelable {

	/**
	 * This value is fixed so that serialized instances stay readable after compatible changes to
	 * the class.
	 */
	private static final long serialVersionUID = -7003632530304750855L;
	private String code = null;
	/**
	 * Kept as a string, so no numeric check or parsing happens here.
	 */
	private String quantity = null;
	private String statusCode = null;
	private String rph = null;


    public BookingClassAvail(String code, String quantity, String statusCode, String rph) {
        this.code = code;
        this.quantity = quantity;
        this.statusCode = statusCode;
        this.rph = rph;
    }

    public BookingClassAvail(Parcel parcel) {
        // Parcel reads are positional, so this order must stay code, quantity, statusCode, rph, as
        // in writeToParcel.
        this.code = parcel.readString();
        this.quantity = parcel.readString();
        this.statusCode = parcel.readString();
        this.rph = parcel.readString();
    }

    public static final Creator<BookingClassAvail> CREATOR = new Creator<BookingClassAvail>() {
        @Override
        public BookingClassAvail createFromParcel(Parcel parcel) {
            return new BookingClassAvail(parcel);
        }

        @Override
        public BookingClassAvail[] newArray(int size) {
            return new BookingClassAvail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(quantity);
        dest.writeString(statusCode);
        dest.writeString(rph);
    }

	
	public BookingClassAvail() {
		
	}


	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone makes a shallow field copy. Every field is an immutable String, so the copy
		// shares nothing that can change.
		return super.clone();
	}

	public String getCode() {
		return code;
	}
	public String getQuantity() {
		return quantity;
	}
	public String getRph() {
		return rph;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setCode(String code) {
		this.code = code;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	public void setRph(String rph) {
		this.rph = rph;
	}
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

    @Override
    public String toString() {
        return "code: "+code+", "
                + "quantity:"+quantity+", "
                + "statusCode:"+statusCode+", "
                +"rph:"+rph;
    }
}
