/*
 * Holds a booking-designator code with two lists of flight segments, the old ones and the updated
 * ones, and carries them between Android components as a Parcelable. The only constructor is
 * private, so instances come only from CREATOR reading a Parcel, and setters can then replace the
 * values. writeToParcel and the Parcel constructor must handle the three fields in the same order.
 * equals and hashCode both use all three fields, so an instance used as a map key or set member
 * must not change through its setters or through the lists its getters return.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookModifyObject implements Parcelable {
    private String resBookDesigCode;
    /**
     * Both lists start empty so that the Parcel constructor can fill them in place with
     * readTypedList.
     */
    private List<FlightSegment> oldFlightSegments = new ArrayList<>();
    private List<FlightSegment> updatedFlightSegments = new ArrayList<>();

    private BookModifyObject(Parcel in) {
        // Reads in the order writeToParcel writes: the code first, then the old segments, then the
        // updated ones.
        resBookDesigCode = in.readString();
        in.readTypedList(this.oldFlightSegments, FlightSegment.CREATOR);
        in.readTypedList(updatedFlightSegments, FlightSegment.CREATOR);
    }

    public static final Creator<BookModifyObject> CREATOR =
            new Creator<BookModifyObject>() {
                @Override
                public BookModifyObject createFromParcel(Parcel source) {
                    return new BookModifyObject(source);
                }

                @Override
                public BookModifyObject[] newArray(int size) {
                    return new BookModifyObject[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resBookDesigCode);
        dest.writeTypedList(this.oldFlightSegments);
        dest.writeTypedList(this.updatedFlightSegments);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookModifyObject)) return false;

        BookModifyObject that = (BookModifyObject) o;

        // Each field is compared null-safely: two nulls count as equal, but a null and a non-null
        // do not. The lists compare element by element through each element's equals.
        if (oldFlightSegments != null ? !oldFlightSegments.equals(that.oldFlightSegments) : that.oldFlightSegments != null)
            return false;
        if (resBookDesigCode != null ? !resBookDesigCode.equals(that.resBookDesigCode) : that.resBookDesigCode != null)
            return false;
        return !(updatedFlightSegments != null ? !updatedFlightSegments.equals(that.updatedFlightSegments) : that.updatedFlightSegments != null);
    }

    public List<FlightSegment> getOldFlightSegments() {
        return oldFlightSegments;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    public List<FlightSegment> getUpdatedFlightSegments() {
        return updatedFlightSegments;
    }

    @Override
    public int hashCode() {
        // Example: a null code and two empty lists give 0, then 31*0+1 = 1, then 31*1+1 = 32,
        // because an empty list hashes to 1.
        int result = resBookDesigCode != null ? resBookDesigCode.hashCode() : 0;
        result = 31 * result + (oldFlightSegments != null ? oldFlightSegments.hashCode() : 0);
        result = 31 * result + (updatedFlightSegments != null ? updatedFlightSegments.hashCode() : 0);
        return result;
    }

    public void setOldFlightSegments(List<FlightSegment> oldFlightSegments) {
        this.oldFlightSegments = oldFlightSegments;
    }

    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }

    public void setUpdatedFlightSegments(List<FlightSegment> updatedFlightSegments) {
        this.updatedFlightSegments = updatedFlightSegments;
    }

    @Override
    public String toString() {
        return "BookModifyObject{" +
                "resBookDesigCode='" + resBookDesigCode + '\'' +
                ", oldFlightSegments=" + oldFlightSegments +
                ", updatedFlightSegments=" + updatedFlightSegments +
                '}';
    }
}
