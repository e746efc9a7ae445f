/*
 * Carries what a booking change needs: the previous and the updated flight segment lists, a
 * designator code and a payment card, and it can be flattened into a Parcel. The only constructor
 * is private and takes a Parcel, so instances from outside come through CREATOR. writeToParcel and
 * that constructor must handle the code, old segments, updated segments and card in that order.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BookExecuteObject implements Parcelable {

    private List<FlightSegment> oldFlightSegments;
    private List<FlightSegment> updatedFlightSegments;
    private String resBookDesigCode;
    private BookExecutePaymentCard paymentCard;

    public List<FlightSegment> getOldFlightSegments() {
        return oldFlightSegments;
    }

    public BookExecutePaymentCard getPaymentCard() {
        return paymentCard;
    }

    public String getResBookDesigCode() {
        return resBookDesigCode;
    }


    public List<FlightSegment> getUpdatedFlightSegments() {
        return updatedFlightSegments;
    }

    public void setOldFlightSegments(List<FlightSegment> oldFlightSegments) {
        this.oldFlightSegments = oldFlightSegments;
    }

    public void setPaymentCard(BookExecutePaymentCard paymentCard) {
        this.paymentCard = paymentCard;
    }

    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }

    public void setUpdatedFlightSegments(List<FlightSegment> updatedFlightSegments) {
        this.updatedFlightSegments = updatedFlightSegments;
    }

    /**
     * Prints the card through its own toString, which masks the card number and ccv.
     */
    @Override
    public String toString() {
        return "BookExecuteObject{" +
                ", resBookDesigCode='" + resBookDesigCode + '\'' +
                ", oldFlightSegments=" + oldFlightSegments +
                ", updatedFlightSegments=" + updatedFlightSegments +
                ", paymentCard=" + paymentCard +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(resBookDesigCode);
        // A presence byte of 0 means null, and 1 means a list follows; an empty list therefore
        // stays empty rather than turning into null.
        if (oldFlightSegments == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(oldFlightSegments);
        }
        if (updatedFlightSegments == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(updatedFlightSegments);
        }
        // writeValue tags the type, so a null card is written and read back as null.
        out.writeValue(paymentCard);
    }

    public static final Parcelable.Creator<BookExecuteObject> CREATOR
            = new Parcelable.Creator<BookExecuteObject>() {
        public BookExecuteObject createFromParcel(Parcel in) {
            return new BookExecuteObject(in);
        }

        public BookExecuteObject[] newArray(int size) {
            return new BookExecuteObject[size];
        }
    };

    /**
     * The only constructor is reachable from outside through CREATOR alone; it reads the fields
     * back in the order writeToParcel wrote them.
     */
    private BookExecuteObject(Parcel in) {
        resBookDesigCode = in.readString();
        if (in.readByte() == 0x01) {
            oldFlightSegments = new ArrayList<>();
            in.readList(oldFlightSegments, FlightSegment.class.getClassLoader());
        } else {
            oldFlightSegments = null;
        }
        if (in.readByte() == 0x01) {
            updatedFlightSegments = new ArrayList<>();
            in.readList(updatedFlightSegments, FlightSegment.class.getClassLoader());
        } else {
            updatedFlightSegments = null;
        }
        paymentCard = (BookExecutePaymentCard) in.readValue(BookExecutePaymentCard.class.getClassLoader());
    }
}
