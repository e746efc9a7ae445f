/*
 * Describes one cabin: its class name, the seat count of its widest row, its cabin classes, its
 * seat rows and a map of fees keyed by string. It is passed between components as Serializable or
 * Parcelable. writeToParcel and the Parcel constructor share a fixed sequence: name, widest-row
 * count, cabin classes, a presence byte with the seat rows, then the fees. The four-argument
 * constructor sets everything except fees, which keeps its empty map.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is for the Cabin Class type object
 */
public class Cabin implements Serializable,Parcelable {

    private static final long serialVersionUID = 1L;
    private String className = null;
    /**
     * Stays -1 until a constructor or setter supplies a count.
     */
    private int numOfSeatsInWidestRow = -1;
    private CabinClass cabinClasses = new  CabinClass();
    private List<SeatRow> seatRows = new ArrayList<SeatRow>();
    private Map<String,Fee> fees = new HashMap<String,Fee>();

    public Cabin(Parcel in) {
        this.className = in.readString();
        this.numOfSeatsInWidestRow = in.readInt();
        // readValue returns what writeValue stored, including null, so cabinClasses may be null
        // after unparceling even though a new Cabin starts with an empty CabinClass.
        this.cabinClasses = (CabinClass) in.readValue(CabinClass.class.getClassLoader());
        // A 0x01 byte means a list follows, and 0x00 means seatRows was null, so a null list comes
        // back as null instead of an empty list.
        if (in.readByte() == 0x01) {
            this.seatRows = new ArrayList<>();
            in.readList(this.seatRows, SeatRow.class.getClassLoader());
        } else {
            this.seatRows = null;
        }
        // The map read here is the one writeValue stored. The cast is unchecked, so its entries
        // are not checked to be Fee at this point.
        this.fees = (HashMap<String,Fee>) in.readValue(HashMap.class.getClassLoader());
    }

    public static final Creator<Cabin> CREATOR = new Creator<Cabin>() {
        @Override
        public Cabin createFromParcel(Parcel source) {
            return new Cabin(source);
        }

        @Override
        public Cabin[] newArray(int size) {
            return new Cabin[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeInt(numOfSeatsInWidestRow);
        dest.writeValue(cabinClasses);
        if (seatRows == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(seatRows);
        }
        dest.writeValue(fees);
    }

    public Cabin() {
        super();
    }
    public Cabin(        CabinClass cabinClasses,
            List<SeatRow> seatRows,
            String className,
            int numOfSeatsInWidestRow) {
        super();
        this.cabinClasses = cabinClasses;
        this.seatRows = seatRows;
        this.className = className;
        this.numOfSeatsInWidestRow = numOfSeatsInWidestRow;
    }
    public CabinClass getCabinClasses() {
        return cabinClasses;
    }
    public String getClassName() {
        return className;
    }
    public Map<String, Fee> getFees() {
        return fees;
    }
    public int getNumOfSeatsInWidestRow() {
        return numOfSeatsInWidestRow;
    }
    public List<SeatRow> getSeatRows() {
        return seatRows;
    }
    public void setCabinClasses(CabinClass cabinClasses) {
        this.cabinClasses = cabinClasses;
    }
    public void setClassName(String className) {
        this.className = className;
    }
    public void setFees(Map<String, Fee> fees) {
        this.fees = fees;
    }
    public void setNumOfSeatsInWidestRow(int numOfSeatsInWidestRow) {
        this.numOfSeatsInWidestRow = numOfSeatsInWidestRow;
    }
    public void setSeatRows(List<SeatRow> seatRows) {
        this.seatRows = seatRows;
    }
    @Override
    public String toString() {
        return "Cabin{" +
                "className='" + className + '\'' +
                ", numOfSeatsInWidestRow=" + numOfSeatsInWidestRow +
                ", cabinClasses=" + cabinClasses +
                ", seatRows=" + seatRows +
                ", fees=" + fees +
                '}';
    }


}
