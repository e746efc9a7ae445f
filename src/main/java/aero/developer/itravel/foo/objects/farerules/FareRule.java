/*
 * Holds one fare rule record and moves it between Android components by two routes: Java
 * serialization and a hand-written Parcel format. The Parcel constructor must read fields in
 * exactly the order and encoding that writeToParcel writes them: seven strings, the sections flag
 * and list, the duration, two three-state booleans, the airline, then the errors and warnings
 * lists. Any field added, removed or reordered has to be changed in both methods together, or
 * every field after the change is read from the wrong bytes.
 */
package aero.developer.itravel.foo.objects.farerules;

import aero.developer.itravel.foo.objects.Section;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FareRule implements Serializable, Parcelable
{

    private String airline;
    private String fareReferenceRbd;
    private String fareReference;
    private String departureAirport;
    private String arrivalAirport;
    private String departureAirportCode;
    private String arrivalAirportCode;
    private String departureDate;
    private Integer processingDurationMillis;
    private Boolean authorisedAPI;
    private Boolean success;
    /**
     * The three lists start as null, not empty, and writeToParcel keeps null and empty apart with
     * a presence byte.
     */
    private List<Section> sections = null;
    private List<Object> errors = null;
    private List<Object> warnings = null;
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private final static long serialVersionUID = 8365844779949759722L;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, consuming values strictly in
     * write order.
     */
    public FareRule(Parcel in)
    {
        this.fareReferenceRbd = in.readString();
        this.fareReference = in.readString();
        this.departureAirport = in.readString();
        this.arrivalAirport = in.readString();
        this.departureAirportCode = in.readString();
        this.arrivalAirportCode = in.readString();
        this.departureDate = in.readString();
        // Presence byte: 1 means a list follows; any other value leaves the field null, so an
        // empty list written with flag 1 comes back as an empty list, not null.
        if (in.readByte() == 1) {
            // The list is created first and then filled by readList, using the Section class
            // loader so Parcelable or Serializable section elements can be rebuilt.
            in.readList(this.sections = new ArrayList<Section>(), Section.class.getClassLoader());
        } else {
            this.sections = null;
        }
        // A 0 marker means null and no int follows; otherwise the next four bytes are the value,
        // so a duration of 250 is read as marker 1 and then 250.
        this.processingDurationMillis = (in.readByte() == 0 ? null : in.readInt());
        // Nullable booleans are written as 0 (false), 1 (true) or 2 (null)
        byte tmpAuthorisedAPI = in.readByte();
        this.authorisedAPI = tmpAuthorisedAPI == 2 ? null : tmpAuthorisedAPI != 0;
        byte tmpSuccess = in.readByte();
        this.success = tmpSuccess == 2 ? null : tmpSuccess != 0;
        // The airline is read after the booleans, not first, because writeToParcel writes it in
        // that position.
        this.airline = in.readString();
        if (in.readByte() == 1) {
            // Element types are not fixed, so the system class loader from Object is used; this is
            // enough for platform value types stored in the list.
            in.readList(this.errors = new ArrayList<Object>(), Object.class.getClassLoader());
        } else {
            this.errors = null;
        }
        if (in.readByte() == 1) {
            in.readList(this.warnings = new ArrayList<Object>(), Object.class.getClassLoader());
        } else {
            this.warnings = null;
        }
    }

    public Object getAirline()
    {
        return airline;
    }

    public String getArrivalAirport()
    {
        return arrivalAirport;
    }

    public String getArrivalAirportCode()
    {
        return arrivalAirportCode;
    }

    public Boolean getAuthorisedAPI()
    {
        return authorisedAPI;
    }

    public String getDepartureAirport()
    {
        return departureAirport;
    }

    public String getDepartureAirportCode()
    {
        return departureAirportCode;
    }

    public String getDepartureDate()
    {
        return departureDate;
    }

    public List<Object> getErrors()
    {
        return errors;
    }

    public String getFareReference()
    {
        return fareReference;
    }

    public String getFareReferenceRbd()
    {
        return fareReferenceRbd;
    }

    public Integer getProcessingDurationMillis()
    {
        return processingDurationMillis;
    }

    public List<Section> getSections()
    {
        return sections;
    }

    public Boolean getSuccess()
    {
        return success;
    }

    public List<Object> getWarnings()
    {
        return warnings;
    }

    public void setAirline(String airline)
    {
        this.airline = airline;
    }

    public void setArrivalAirport(String arrivalAirport)
    {
        this.arrivalAirport = arrivalAirport;
    }

    public void setArrivalAirportCode(String arrivalAirportCode)
    {
        this.arrivalAirportCode = arrivalAirportCode;
    }

    public void setAuthorisedAPI(Boolean authorisedAPI)
    {
        this.authorisedAPI = authorisedAPI;
    }

    public void setDepartureAirport(String departureAirport)
    {
        this.departureAirport = departureAirport;
    }

    public void setDepartureAirportCode(String departureAirportCode)
    {
        this.departureAirportCode = departureAirportCode;
    }

    public void setDepartureDate(String departureDate)
    {
        this.departureDate = departureDate;
    }

    public void setErrors(List<Object> errors)
    {
        this.errors = errors;
    }

    public void setFareReference(String fareReference)
    {
        this.fareReference = fareReference;
    }

    public void setFareReferenceRbd(String fareReferenceRbd)
    {
        this.fareReferenceRbd = fareReferenceRbd;
    }

    public void setProcessingDurationMillis(Integer processingDurationMillis)
    {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setSections(List<Section> sections)
    {
        this.sections = sections;
    }

    public void setSuccess(Boolean success)
    {
        this.success = success;
    }

    public void setWarnings(List<Object> warnings)
    {
        this.warnings = warnings;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors or other special objects are written, so the Parcelable contract
        // calls for 0.
        return 0;
    }

    /**
     * Writes the Parcel format read by the Parcel constructor. Nullable references get a marker
     * byte: lists and the duration use 0 for null and 1 for present, and booleans use 0, 1 or 2
     * for false, true and null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.fareReferenceRbd);
        dest.writeString(this.fareReference);
        dest.writeString(this.departureAirport);
        dest.writeString(this.arrivalAirport);
        dest.writeString(this.departureAirportCode);
        dest.writeString(this.arrivalAirportCode);
        dest.writeString(this.departureDate);
        // A null list writes only the 0 byte. A non-null list writes 1 and then its contents.
        if (this.sections == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(this.sections);
        }
        if (this.processingDurationMillis == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(this.processingDurationMillis);
        }
        // A Boolean cannot be written as a plain 0 or 1 when it may be null, so 2 marks null and
        // the reader turns it back into null.
        if (this.authorisedAPI == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (this.authorisedAPI ? 1 : 0));
        }
        if (this.success == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (this.success ? 1 : 0));
        }
        dest.writeString(this.airline);
        if (this.errors == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(this.errors);
        }
        if (this.warnings == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(this.warnings);
        }
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel, for
     * example out of an Intent or Bundle.
     */
    public static final Parcelable.Creator<FareRule> CREATOR =
            new Parcelable.Creator<FareRule>() {

                @Override
                public FareRule createFromParcel(
                        Parcel source)
                {
                    return new FareRule(source);
                }

                @Override
                public FareRule[] newArray(
                        int size)
                {
                    // Returns an array of nulls that the framework fills as it reads each element.
                    return new FareRule[size];
                }
            };
}
