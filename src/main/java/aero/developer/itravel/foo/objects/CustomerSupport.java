/*
 * Wraps a list of per-country support entries so the list can be passed as one Serializable and
 * Parcelable object. The parcel form is just the typed list: writeToParcel writes it with
 * writeTypedList and the Parcel constructor rebuilds it through CountryCustomerSupport.CREATOR.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerSupport implements Serializable, Parcelable {
	private static final long serialVersionUID = 1309768290969457198L;
	
	private List<CountryCustomerSupport> customerSupport = new ArrayList<CountryCustomerSupport>();

	/**
	 * Keeps the caller's list instance, replacing the empty default; there is no no-arg
	 * constructor.
	 */
	public CustomerSupport(List<CountryCustomerSupport> customerSupport) {
		super();
		this.customerSupport = customerSupport;
	}
	
	
	public List<CountryCustomerSupport> getCustomerSupport() {
		return customerSupport;
	}

	public void setCustomerSupport(List<CountryCustomerSupport> customerSupport) {
		this.customerSupport = customerSupport;
	}

	/**
	 * A list that was written as null comes back as null rather than empty.
	 */
	public CustomerSupport(Parcel p) {
		this.customerSupport = p.createTypedArrayList(CountryCustomerSupport.CREATOR);
	}
	
	@Override
	public String toString() {
		return "CustomerSupport{" +
				"customerSupport=" + customerSupport +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeTypedList(customerSupport);
	}

	public static final Parcelable.Creator<CustomerSupport> CREATOR = new Parcelable.Creator<CustomerSupport>() {
		@Override
		public CustomerSupport createFromParcel(Parcel parcel) {
			return new CustomerSupport(parcel);
		}

		@Override
		public CustomerSupport[] newArray(int size) {
			return new CustomerSupport[size];
		}
	};
}
