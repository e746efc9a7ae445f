/*
 * Wraps one deals response: a timing value, authorisation and success flags, airline and package
 * names, lists of errors and warnings, and two separate lists of airport deals. It can travel by
 * Java serialization or as an Android Parcel. writeToParcel and the private Parcel constructor
 * must handle fields in the same order, and they put a presence byte before each list so that a
 * null list comes back null rather than empty. The no-argument constructor keeps the defaults:
 * duration -1, both flags false, names null and all four lists empty.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Deals implements Serializable, Parcelable{

	private static final long serialVersionUID = -5353633743697760854L;
	
	/**
	 * Unparcelling goes through this CREATOR; createFromParcel hands the Parcel to the private
	 * constructor.
	 */
	public static final Parcelable.Creator<Deals> CREATOR
    = new Parcelable.Creator<Deals>() {
	public Deals createFromParcel(Parcel in) {
	    return new Deals(in);
	}
	
	public Deals[] newArray(int size) {
	    return new Deals[size];
	}
	};
	
	/**
	 * -1 stays unless a duration is supplied by the full constructor, the setter or a Parcel.
	 */
	private int processingDurationMillis = -1;
	private boolean authorisedAPI = false;
	private boolean success = false;
	private String airline = null;
	private String packageName = null;
	private List<Error> errors = new ArrayList<>();
	private List<Warning> warnings = new ArrayList<>();
	private List<AirportDeal> listAirportDeals = new ArrayList<>();
	private List<AirportDeal> actualListAirportDeals = new ArrayList<>();
	
	/**
	 * Takes the lists as given, null included; a null list survives parcelling because of the
	 * presence bytes.
	 */
	public Deals(int aProcessingDurationMillis, boolean anAuthorisedAPI, boolean aSuccess, String anAirline, 
			String aPackageName, List<Error> anErrors, List<Warning> aWarnings, List<AirportDeal> aListAirportDeals, List<AirportDeal> anActualListAirportDeals) {
		super();
		this.processingDurationMillis = aProcessingDurationMillis;
		this.authorisedAPI = anAuthorisedAPI;
		this.success = aSuccess;
		this.airline = anAirline;
		this.packageName = aPackageName;
		this.errors = anErrors;
		this.warnings = aWarnings;
		this.listAirportDeals = aListAirportDeals;
		this.actualListAirportDeals = anActualListAirportDeals;
	}
	
	/**
	 * Leaves every field at its initializer, so a Deals built this way reports success as false
	 * and has empty, non-null lists.
	 */
	public Deals() {}
	
	public List<AirportDeal> getActualListAirportDeals() {
		return actualListAirportDeals;
	}
	
	public String getAirline() {
		return airline;
	}
	
	public List<AirportDeal> getAirportDeals() {
		return listAirportDeals;
	}
	
	public List<Error> getErrors() {
		return errors;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
	public int getProcessingDurationMillis() {
		return processingDurationMillis;
	}
	
	public List<Warning> getWarnings() {
		return warnings;
	}
	
	public boolean isAuthorisedAPI() {
		return authorisedAPI;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setActualListAirportDeals(List<AirportDeal> actualListDeals) {
		this.actualListAirportDeals = actualListDeals;
	}
	
	public void setAirline(String airline) {
		this.airline = airline;
	}
	public void setAirportDeals(List<AirportDeal> listDeals) {
		this.listAirportDeals = listDeals;
	}
	public void setAuthorisedAPI(boolean authorisedAPI) {
		this.authorisedAPI = authorisedAPI;
	}
	public void setErrors(List<Error> errors) {
		this.errors = errors;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public void setProcessingDurationMillis(int processingDurationMillis) {
		this.processingDurationMillis = processingDurationMillis;
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
	public void setWarnings(List<Warning> warnings) {
		this.warnings = warnings;
	}
	
	@Override
	public String toString() {
		return "Deals [processingDurationMillis=" + processingDurationMillis + ", authorisedAPI=" + authorisedAPI
				+ ", success=" + success + ", airline=" + airline + ", packageName=" + packageName + ", errors=" + errors
				+ ", warnings=" + warnings + ", listAirportDeals=" + listAirportDeals + ", actualListAirportDeals="
				+ actualListAirportDeals + "]";
	}
	
	
	// Each list is preceded by a byte flag: 1 if present, 0 if null
	private Deals(Parcel in) {
	    this.processingDurationMillis = in.readInt();
	    this.authorisedAPI = in.readByte() != 0;
	    this.success = in.readByte() != 0;
	    this.airline = in.readString();
	    this.packageName = in.readString();
	    // Only a flag of exactly 1 reads a list; 0 or any other byte value leaves the field null.
	    if (in.readByte() == 1) {
	        this.errors = new ArrayList<Error>();
	        // The class loader lets readList find the element classes when it rebuilds each entry;
	        // the same pattern repeats for the three lists below.
	        in.readList(this.errors, Error.class.getClassLoader());
	    } else {
	        this.errors = null;
	    }
	    
	    if (in.readByte() == 1) {
	        this.warnings = new ArrayList<Warning>();
	        in.readList(this.warnings, Warning.class.getClassLoader());
	    } else {
	        this.warnings = null;
	    }
	    
	    if (in.readByte() == 1) {
	        this.listAirportDeals = new ArrayList<AirportDeal>();
	        in.readList(this.listAirportDeals, AirportDeal.class.getClassLoader());
	    }
	    else{
	    	this.listAirportDeals = null;
	    }
	    
	    if (in.readByte() == 1) {
	        this.actualListAirportDeals = new ArrayList<AirportDeal>();
	        in.readList(this.actualListAirportDeals, AirportDeal.class.getClassLoader());
	    } else {
	        this.actualListAirportDeals = null;
	    }
	}



	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order: duration, two flag bytes, airline, packageName, then a presence byte plus list
		// for errors, warnings, listAirportDeals and actualListAirportDeals. For example, with
		// errors null and warnings holding two entries, the bytes after packageName are 0, then 1
		// followed by the two-entry list.
		dest.writeInt(this.processingDurationMillis);
	    dest.writeByte((byte) (this.authorisedAPI ? 1 : 0));
	    dest.writeByte((byte) (this.success ? 1 : 0));
	    dest.writeString(this.airline);
	    dest.writeString(this.packageName);
	    if (this.errors == null) {
	        dest.writeByte((byte) 0);
	    } else {
	        dest.writeByte((byte) 1);
	        // writeList writes each element as a generic value, so elements must be of types
	        // Parcel can write, such as Parcelable or Serializable objects.
	        dest.writeList(this.errors);
	    }
	    
	    if (this.warnings == null) {
	        dest.writeByte((byte) 0);
	    } else {
	        dest.writeByte((byte) 1);
	        dest.writeList(this.warnings);
	    }
	    
	    if (this.listAirportDeals == null) {
	        dest.writeByte((byte) 0);
	    } else {
	        dest.writeByte((byte) 1);
	        dest.writeList(this.listAirportDeals);
	    }
	    
	    if (this.actualListAirportDeals == null) {
	        dest.writeByte((byte) 0);
	    } else {
	        dest.writeByte((byte) 1);
	        dest.writeList(this.actualListAirportDeals);
	    }
	}
}
