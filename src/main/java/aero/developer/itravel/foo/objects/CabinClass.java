/*
 * Wraps a list of cabin strings and passes it as Serializable or Parcelable. A presence byte is
 * written before the list, so a null list stays null after unparceling.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CabinClass implements Serializable,Parcelable {
	private static final long serialVersionUID = 4612304031660654684L;
    /**
     * Null only when set that way or when read from a parcel that held null; the no-arg
     * constructor starts it as an empty list.
     */
    private List<String> CabinList=null;


    public CabinClass(Parcel in) {
        if (in.readByte() == 0x01) {
            this.CabinList = new ArrayList<>();
            // Items are read back with String's class loader, matching the strings that writeList
            // stored.
            in.readList(this.CabinList, String.class.getClassLoader());
        } else {
            this.CabinList = null;
        }
    }

    public static final Creator<CabinClass> CREATOR = new Creator<CabinClass>() {
        @Override
        public CabinClass createFromParcel(Parcel source) {
            return new CabinClass(source);
        }

        @Override
        public CabinClass[] newArray(int size) {
            return new CabinClass[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (CabinList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(CabinList);
        }
    }

    public CabinClass() {
    	CabinList = new ArrayList<String>();
	}
	/**
	 * Stores the given list itself, not a copy, so null is accepted and later changes to the list
	 * show here.
	 */
	public CabinClass(List<String> cabinList) {
		this.CabinList = cabinList;
	}
	public List<String> getCabinList() {
		return CabinList;
	}
	public void setCabinList(List<String> cabinList) {
		CabinList = cabinList;
	}
	@Override
	public String toString() {
		return "CabinClass{CabinList=" + CabinList + '}';
	}

}
