package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The Error java bean.
 */
public class Error implements Serializable,Parcelable {


    /**
     * Inside this package the simple name Error refers to this class rather than java.lang.Error,
     * so code here that means the JVM type must spell out java.lang.Error. The serialVersionUID
     * fixes the Java serialization form, and changing it breaks reading of previously serialized
     * instances.
     */
    private static final long serialVersionUID = -7298241562595188240L;
    /**
     * The Code.
     */
    private String code = null;
    /**
     * The Type.
     */
    private String type = null;
    /**
     * The Message.
     */
    private String message = null;
    /**
     * The User display type.
     */
    private String userDisplayType = null;
    /**
     * The Client error type.
     */
    private String clientErrorType = null;
    /**
     * The Details.
     */
    private String details = null;

    /**
     * Instantiates a new Error.
     */
    public Error() {
    }

    /**
     * Instantiates a new Error.
     *
     * @param code            the code
     * @param type            the type
     * @param message         the message
     * @param userDisplayType the user display type
     * @param clientErrorType the client error type
     * @param details         the details
     */
    public Error(String code, String type, String message, String userDisplayType, String clientErrorType, String details) {
        // All six arguments are Strings, so the compiler cannot catch swapped arguments. Callers
        // must follow the order code, type, message, userDisplayType, clientErrorType, details.
        this.code = code;
        this.type = type;
        this.message = message;
        this.userDisplayType = userDisplayType;
        this.clientErrorType = clientErrorType;
        this.details = details;
    }

    /**
     * Getter for property 'clientErrorType'.
     *
     * @return Value for property 'clientErrorType'.
     */
    public String getClientErrorType() {
        return clientErrorType;
    }

    /**
     * Getter for property 'code'.
     *
     * @return Value for property 'code'.
     */
    public String getCode() {
        return code;
    }

    /**
     * Getter for property 'details'.
     *
     * @return Value for property 'details'.
     */
    public String getDetails() {
        return details;
    }

    /**
     * Getter for property 'message'.
     *
     * @return Value for property 'message'.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Getter for property 'type'.
     *
     * @return Value for property 'type'.
     */
    public String getType() {
        return type;
    }

    /**
     * Getter for property 'userDisplayType'.
     *
     * @return Value for property 'userDisplayType'.
     */
    public String getUserDisplayType() {
        return userDisplayType;
    }

    /**
     * Setter for property 'clientErrorType'.
     *
     * @param clientErrorType Value to set for property 'clientErrorType'.
     */
    public void setClientErrorType(String clientErrorType) {
        this.clientErrorType = clientErrorType;
    }

    /**
     * Setter for property 'code'.
     *
     * @param code Value to set for property 'code'.
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Setter for property 'details'.
     *
     * @param details Value to set for property 'details'.
     */
    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Setter for property 'message'.
     *
     * @param message Value to set for property 'message'.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Setter for property 'type'.
     *
     * @param type Value to set for property 'type'.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Setter for property 'userDisplayType'.
     *
     * @param userDisplayType Value to set for property 'userDisplayType'.
     */
    public void setUserDisplayType(String userDisplayType) {
        this.userDisplayType = userDisplayType;
    }

    @Override
    public String toString() {
        return "Error{" +
                "code='" + code + '\'' +
                ", type='" + type + '\'' +
                ", message='" + message + '\'' +
                ", userDisplayType='" + userDisplayType + '\'' +
                ", clientErrorType='" + clientErrorType + '\'' +
                ", details='" + details + '\'' +
                '}';
    }

    /**
     * Android uses this to rebuild Error objects and arrays from a Parcel, through Error(Parcel).
     */
    public static final Creator<Error> CREATOR = new Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            return new Error(in);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six strings in a fixed order, and Error(Parcel) reads them back by position, so
     * both must change together. Null strings survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(code);
        parcel.writeString(type);
        parcel.writeString(message);
        parcel.writeString(userDisplayType);
        parcel.writeString(clientErrorType);
        parcel.writeString(details);

    }

    public Error(Parcel in) {

        code = in.readString();
        type = in.readString();
        message = in.readString();
        userDisplayType = in.readString();
        clientErrorType = in.readString();
        details = in.readString();

    }
}
