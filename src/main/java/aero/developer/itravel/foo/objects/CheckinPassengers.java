/*
 * Bundles an outcome into one object that can travel by Java serialization or through an Android
 * Parcel. It holds a timing string, two flags, an airline string, lists of errors, warnings,
 * flight legs and passenger entries, a DCSCodes value and SearchParameters. writeToParcel and the
 * Parcel constructor are a matched pair. Each list is preceded by a presence byte, so null and
 * empty lists stay distinct, and the last two fields go through writeValue/readValue. Any field
 * added or reordered must be changed in both methods in the same position.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.objects.checkin.SearchParameters;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckinPassengers implements Serializable, Parcelable
{

    private static final long serialVersionUID = -8031450204088362563L;

    /**
     * Kept as a String rather than a number; toString wraps it in quotes like the other strings.
     */
    private String processingDurationMillis = null;

    private boolean authorisedAPI = false;

    private boolean success = false;

    private String airline = null;

    /**
     * Starts as an empty list, but the full constructor, the setter and the Parcel constructor can
     * all leave it null, so readers must check for null.
     */
    private List<Error> Errors = new ArrayList<>();

    private List<String> Warnings = new ArrayList<>();


    private List<FlightLegInfo> flightLegInfo = new ArrayList<>();


    private List<PassengerApi> passengerApis = new ArrayList<>();

    /**
     * writeToParcel sends this through writeValue, so DCSCodes must be a type Parcel can marshal,
     * such as Parcelable or Serializable; otherwise writing throws a RuntimeException.
     */
    private DCSCodes dscCodes;

    /**
     * Not among the full constructor's parameters; only setSearchParameters or the Parcel
     * constructor gives it a value.
     */
    private SearchParameters searchParameters;


    /**
     * Stores every argument as given, including null lists and references to the caller's own
     * lists; searchParameters stays null.
     */
    public CheckinPassengers( String processingDurationMillis, boolean authorisedAPI, boolean success,
            String airline, List<Error> errors, List<String> warnings, List<FlightLegInfo> flightLegInfo,
            List<PassengerApi> passengerApis, DCSCodes dscCodes )
    {
        this.processingDurationMillis = processingDurationMillis;
        this.authorisedAPI = authorisedAPI;
        this.success = success;
        this.airline = airline;
        Errors = errors;
        Warnings = warnings;
        this.flightLegInfo = flightLegInfo;
        this.passengerApis = passengerApis;
        this.dscCodes = dscCodes;

    }

    /**
     * Keeps the field initializers: four empty ArrayLists, both flags false, and the strings,
     * dscCodes and searchParameters null.
     */
    public CheckinPassengers()
    {


    }

    public String getAirline()
    {
        return airline;
    }

    public DCSCodes getDscCodes()
    {
        return dscCodes;
    }


    public List<Error> getErrors()
    {
        return Errors;
    }

    public List<FlightLegInfo> getFlightLegInfo()
    {
        return flightLegInfo;
    }

    public List<PassengerApi> getPassengerApis()
    {
        return passengerApis;
    }

    public String getProcessingDurationMillis()
    {
        return processingDurationMillis;
    }

    public SearchParameters getSearchParameters()
    {
        return searchParameters;
    }

    public List<String> getWarnings()
    {
        return Warnings;
    }

    public boolean isAuthorisedAPI()
    {
        return authorisedAPI;
    }

    public boolean isSuccess()
    {
        return success;
    }

    public void setAirline( String airline )
    {
        this.airline = airline;
    }

    public void setAuthorisedAPI( boolean authorisedAPI )
    {
        this.authorisedAPI = authorisedAPI;
    }

    public void setDscCodes( DCSCodes dscCodes )
    {
        this.dscCodes = dscCodes;
    }

    public void setErrors( List<Error> errors )
    {
        Errors = errors;
    }


    public void setFlightLegInfo( List<FlightLegInfo> flightLegInfo )
    {
        this.flightLegInfo = flightLegInfo;
    }

    public void setPassengerApis( List<PassengerApi> passengerApis )
    {
        this.passengerApis = passengerApis;
    }

    public void setProcessingDurationMillis( String processingDurationMillis )
    {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setSearchParameters( SearchParameters searchParameters )
    {
        this.searchParameters = searchParameters;
    }

    public void setSuccess( boolean success )
    {
        this.success = success;
    }

    public void setWarnings( List<String> warnings )
    {
        Warnings = warnings;
    }


    @Override
    public String toString() {
        return "CheckinPassengers{" +
                "processingDurationMillis='" + processingDurationMillis + '\'' +
                ", authorisedAPI=" + authorisedAPI +
                ", success=" + success +
                ", airline='" + airline + '\'' +
                ", Errors=" + Errors +
                ", Warnings=" + Warnings +
                ", flightLegInfo=" + flightLegInfo +
                ", passengerApis=" + passengerApis +
                ", dscCodes=" + dscCodes +
                ", searchParameters=" + searchParameters +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.processingDurationMillis);
        dest.writeByte((byte) (this.authorisedAPI ? 1 : 0));
        dest.writeByte((byte) (this.success ? 1 : 0));
        dest.writeString(this.airline);
        // A 0 byte marks a null list and a 1 byte a present one, so an empty list comes back empty
        // and a null list comes back null. The same pattern repeats for the next three lists.
        if (this.Errors == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList writes the size and then each element through writeValue, so every element
            // must be a type Parcel can marshal.
            dest.writeList(this.Errors);
        }
        if (this.Warnings == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.Warnings);
        }
        if (this.flightLegInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.flightLegInfo);
        }
        if (this.passengerApis == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.passengerApis);
        }
        // writeValue stores a type tag with the object, which lets readValue rebuild the right
        // type or return null for a null field.
        dest.writeValue(this.dscCodes);
        dest.writeValue(this.searchParameters);
    }

    /**
     * Must mirror writeToParcel step for step: string, two flag bytes, string, four presence-byte
     * and list pairs, then two values.
     */
    public CheckinPassengers(Parcel in) {
        this.processingDurationMillis = in.readString();
        this.authorisedAPI = in.readByte() != 0;
        this.success = in.readByte() != 0;
        this.airline = in.readString();
        // Only an exact 1 means a list follows; any other byte sets the field to null and reads
        // nothing further for it.
        if (in.readByte() == 1) {
            this.Errors = new ArrayList<Error>();
            // readList appends each element to the fresh list, using the given class loader to
            // rebuild Parcelable or Serializable element types.
            in.readList(this.Errors, Error.class.getClassLoader());
        } else {
            this.Errors = null;
        }
        if (in.readByte() == 1) {
            this.Warnings = new ArrayList<String>();
            // String.class.getClassLoader() returns null, which Parcel treats as the default
            // loader; strings need nothing more.
            in.readList(this.Warnings, String.class.getClassLoader());
        } else {
            this.Warnings = null;
        }
        if (in.readByte() == 1) {
            this.flightLegInfo = new ArrayList<FlightLegInfo>();
            in.readList(this.flightLegInfo, FlightLegInfo.class.getClassLoader());
        } else {
            this.flightLegInfo = null;
        }
        if (in.readByte() == 1) {
            this.passengerApis = new ArrayList<PassengerApi>();
            in.readList(this.passengerApis, PassengerApi.class.getClassLoader());
        } else {
            this.passengerApis = null;
        }
        // readValue returns Object; the cast throws ClassCastException if the value at this
        // position is neither a DCSCodes nor null.
        this.dscCodes = (DCSCodes) in.readValue(DCSCodes.class.getClassLoader());
        this.searchParameters = (SearchParameters) in.readValue(SearchParameters.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract requires this public static field named CREATOR to rebuild
     * instances and arrays.
     */
    public static final Creator<CheckinPassengers> CREATOR = new Creator<CheckinPassengers>() {
        @Override
        public CheckinPassengers createFromParcel(Parcel source) {
            return new CheckinPassengers(source);
        }

        @Override
        public CheckinPassengers[] newArray(int size) {
            return new CheckinPassengers[size];
        }
    };
}
