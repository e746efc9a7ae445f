/*
 * Carries a response listing a customer's journeys as Book entries, with the airline, a timing
 * string, flags and error and warning lists, and moves it between Android components either by
 * Java serialization or as a Parcelable. writeToParcel and the private Parcel constructor form one
 * wire format: strings, flag bytes and lists are written and read in the same fixed order, and
 * each list can round-trip as null. CREATOR is how Android rebuilds the object from that format.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerJourny implements Serializable, Parcelable {
	private static final long serialVersionUID = -3366160047377194706L;
	private String processingDurationMillis = null;
	/**
	 * Both flags start true here, so a bare instance reports an authorised, successful response
	 * until told otherwise.
	 */
	private boolean authorisedAPI = true;
	private boolean success = true;
	private List<Book> journyList = new ArrayList<Book>();
	private String airline = null;
	private List<Error> Errors = new ArrayList<Error>();
	private List<String> Warnings = new ArrayList<String>();

	public CustomerJourny() {

	}

	

	public String getAirline() {
		return airline;
	}

	public List<Error> getErrors() {
		return Errors;
	}

	public List<Book> getJournyList() {
		return journyList;
	}
	
	public String getProcessingDurationMillis() {
		return processingDurationMillis;
	}

	public List<String> getWarnings() {
		return Warnings;
	}

	public boolean isAuthorisedAPI() {
		return authorisedAPI;
	}

	public boolean isSuccess() {
		return success;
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

	public void setJournyList(List<Book> journyList) {
		this.journyList = journyList;
	}

	public void setProcessingDurationMillis(String processingDurationMillis) {
		this.processingDurationMillis = processingDurationMillis;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setWarnings(List<String> warnings) {
		Warnings = warnings;
	}

	@Override
	public String toString() {
		return "CustomerJourny [processingDurationMillis="
				+ processingDurationMillis + ", authorisedAPI="
				+ authorisedAPI + ", success=" + success + ", journyList="
				+ journyList + ", airline=" + airline + ", Errors=" + Errors
				+ ", Warnings=" + Warnings + "]";
	}	
	
		// Each list is preceded by a presence byte: 1 if present, 0 if null
		private CustomerJourny(Parcel in) {
			// Reads must mirror writeToParcel field for field; changing the order in one without
			// the other shifts every later value.
			processingDurationMillis = in.readString();
			// Any non-zero byte counts as true, while writeToParcel only ever writes 0 or 1.
			authorisedAPI = in.readByte() != 0;
			success = in.readByte() != 0;
			// A presence byte of 1 means a list follows; any other value leaves the list null, so
			// an empty list and a null list stay distinct after the round trip.
			if (in.readByte() == 1) {
				journyList = new ArrayList<Book>();
				// Book's class loader is passed so the parcel can rebuild the element objects it
				// reads.
				in.readList(journyList, Book.class.getClassLoader());
			} else {
				journyList = null;
			}
			airline = in.readString();
			if (in.readByte() == 1) {
				Errors = new ArrayList<Error>();
				in.readList(Errors, Error.class.getClassLoader());
			} else {
				Errors = null;
			}
			if (in.readByte() == 1) {
				Warnings = new ArrayList<String>();
				in.readList(Warnings, String.class.getClassLoader());
			} else {
				Warnings = null;
			}
		}

		@Override
		public int describeContents() {
			// No file descriptors are written, so no content flags are reported.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(processingDurationMillis);
			dest.writeByte((byte) (authorisedAPI ? 1 : 0));
			dest.writeByte((byte) (success ? 1 : 0));
			// The marker byte goes before the list because the reader checks it before deciding
			// whether to call readList.
			if (journyList == null) {
				dest.writeByte((byte) (0));
			} else {
				dest.writeByte((byte) (1));
				dest.writeList(journyList);
			}
			dest.writeString(airline);
			if (Errors == null) {
				dest.writeByte((byte) (0));
			} else {
				dest.writeByte((byte) (1));
				dest.writeList(Errors);
			}
			if (Warnings == null) {
				dest.writeByte((byte) (0));
			} else {
				dest.writeByte((byte) (1));
				dest.writeList(Warnings);
			}
		}

		/**
		 * Android finds this static field by name to recreate instances; newArray only allocates
		 * an empty array of the given size.
		 */
		public static final Parcelable.Creator<CustomerJourny> CREATOR = new Parcelable.Creator<CustomerJourny>() {
			@Override
			public CustomerJourny createFromParcel(Parcel in) {
				return new CustomerJourny(in);
			}

			@Override
			public CustomerJourny[] newArray(int size) {
				return new CustomerJourny[size];
			}
		};
	
}
