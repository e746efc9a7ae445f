/*
 * Holds air-details entries plus response metadata: processing time, authorisation and success
 * flags, the airline, and error and warning lists. It is filled from JSON through Gson in parse,
 * or rebuilt from a parcel, and it also implements Serializable. writeToParcel and the Parcel
 * constructor must keep one field order, since every value is read back by position.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class AdditionalInformation implements Serializable, Parcelable {
    private static final long serialVersionUID = 7382421328585026810L;
    private List<AirDetails> airDetailsList;
    private int processingDurationMillis;
    private boolean authorisedAPI, success;
    private String airline;
    /**
     * Gson matches JSON keys to field names by default, so these capitalised fields are filled
     * from keys spelled Errors and Warnings.
     */
    private List<Error> Errors;
    private List<Warning> Warnings;

    /**
     * Only sets the list; the other fields keep their defaults of 0, false and null.
     */
    public AdditionalInformation(List<AirDetails> airDetailsList) {
        this.airDetailsList = airDetailsList;
    }

    /**
     * A null JSON object gives null. Otherwise the JSON text is handed to Gson to populate an
     * instance.
     */
    public static AdditionalInformation parse(JSONObject additionalInfoJson) {
        AdditionalInformation additionalInformation = null;
        if (additionalInfoJson != null) {
            Gson mapper = new Gson();
            // The object is turned back into JSON text first, because Gson is called here with a
            // string; a key absent from the JSON leaves its field null, 0 or false.
            additionalInformation = mapper.fromJson(additionalInfoJson.toString(), AdditionalInformation.class);
        }
        return additionalInformation;
    }

    public List<AirDetails> getAirDetailsList() {
        return airDetailsList;
    }

    public String getAirline() {
        return airline;
    }

    public List<Error> getErrors() {
        return Errors;
    }

    public int getProcessingDurationMillis() {
        return processingDurationMillis;
    }

    public List<Warning> getWarnings() {
        return Warnings;
    }

    public boolean isAuthorisedAPI() {
        return authorisedAPI;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAirDetailsList(List<AirDetails> airDetailsList) {
        this.airDetailsList = airDetailsList;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setAuthorisedAPI(boolean authorisedAPI) {
        this.authorisedAPI = authorisedAPI;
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

    public void setWarnings(List<Warning> warnings) {
        Warnings = warnings;
    }

    @Override
    public String toString() {
        return "AdditionalInformation{" +
                "Warnings=" + Warnings +
                ", Errors=" + Errors +
                ", airline='" + airline + '\'' +
                ", success=" + success +
                ", authorisedAPI=" + authorisedAPI +
                ", processingDurationMillis=" + processingDurationMillis +
                ", airDetailsList=" + airDetailsList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is air details, duration, authorisedAPI, success, airline, Errors, Warnings;
        // booleans go out as single bytes, 1 for true and 0 for false.
        dest.writeTypedList(this.airDetailsList);
        dest.writeInt(this.processingDurationMillis);
        dest.writeByte(this.authorisedAPI ? (byte) 1 : (byte) 0);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.airline);
        dest.writeTypedList(this.Errors);
        dest.writeTypedList(this.Warnings);
    }

    public AdditionalInformation(Parcel in) {
        // A list written as null comes back as null from createTypedArrayList, so null lists
        // survive the round trip.
        this.airDetailsList = in.createTypedArrayList(AirDetails.CREATOR);
        this.processingDurationMillis = in.readInt();
        // Any non-zero byte reads back as true.
        this.authorisedAPI = in.readByte() != 0;
        this.success = in.readByte() != 0;
        this.airline = in.readString();
        this.Errors = in.createTypedArrayList(Error.CREATOR);
        this.Warnings = in.createTypedArrayList(Warning.CREATOR);
    }

    /**
     * Android uses this creator to rebuild instances from a parcel; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<AdditionalInformation> CREATOR = new Parcelable.Creator<AdditionalInformation>() {
        @Override
        public AdditionalInformation createFromParcel(Parcel source) {
            return new AdditionalInformation(source);
        }

        @Override
        public AdditionalInformation[] newArray(int size) {
            return new AdditionalInformation[size];
        }
    };
}
