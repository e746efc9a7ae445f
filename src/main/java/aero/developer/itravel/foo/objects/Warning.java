/*
 * Holds one warning entry as four strings plus a string map, and lets Android pass it between
 * components as a Parcel. writeToParcel and the Parcel constructor must agree on field order, and
 * CREATOR is what the platform calls to rebuild instances from that stream.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class Warning implements Parcelable {
    private String code;
    private String type = null;
    private String message = null;
    private String status;
    /**
     * Not written by writeToParcel, so a Warning rebuilt from a Parcel always has details null.
     */
    private Map<String, String> details;

    public Warning() {}

    public String getCode() {
        return code;
    }

    public Map<String, String> getDetails() {
        return details;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetails(Map<String, String> details) {
        this.details = details;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Warning{" +
                "code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", message='" + message + '\'' +
                ", status='" + status + '\'' +
                ", details=" + details +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes code, type, message, status in that order; the Parcel constructor reads them back
        // by position, so any field added here must be read at the same position there.
        parcel.writeString(this.code);
        parcel.writeString(this.type);
        parcel.writeString(this.message);
        parcel.writeString(this.status);
    }
    /**
     * Leaves code, status and details null.
     */
    public Warning(String type, String message) {
        super();
        this.type = type;
        this.message = message;
    }
    public Warning(Parcel in) {
        this.code = in.readString();
        this.type = in.readString();
        this.message = in.readString();
        this.status = in.readString();
    }
    /**
     * The Android runtime looks up this static field by name when unmarshalling; newArray returns
     * an array of i null slots.
     */
    public static final Creator<Warning> CREATOR = new Creator<Warning>() {
        @Override
        public Warning createFromParcel(Parcel parcel) {
            return new Warning(parcel);
        }

        @Override
        public Warning[] newArray(int i) {
            return new Warning[i];
        }
    };
}
