/*
 * Describes one row of seats with twelve fields. They are a seat count and row number, six
 * booleans (exit, over-wing, upper deck, bulkhead, lavatory, galley), a booking code, two
 * seat-configuration strings and a list of Seat objects. Instances come from one of three
 * constructors or from setters. equals and hashCode compare them by value over all twelve fields.
 * Rows can be moved by Java serialization or an Android Parcel, where writeToParcel and the Parcel
 * constructor must share one field order, with a flag byte guarding the nullable seat list.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeatRow implements Serializable, Parcelable {
    private static final long serialVersionUID = 6293471414463982166L;

    /**
     * Both ints stay -1 unless a constructor, a setter or a Parcel supplies a value.
     */
    private int maxNumOfSeats = -1;
    private int rowNumber = -1;
    private boolean exitRow = false;
    private boolean overWingRow = false;
    private String airBookDesigCode = null;
    private boolean upperDeck = false;
    private boolean bulkhead = false;
    private boolean lavatory = false;
    private boolean galley = false;
    private String seatConfiguration = null;
    private String seatConfigurationLetters = null;
    /**
     * Starts as an empty list. Constructors, setSeats or the Parcel constructor can replace it
     * with another list or with null.
     */
    private List<Seat> seats = new ArrayList<Seat>();

    /**
     * Sets all twelve fields. The list passed in is stored as is, so later changes to it by the
     * caller show up in this row.
     */
    public SeatRow(int maxNumOfSeats, int rowNumber, boolean exitRow, boolean overWingRow, String airBookDesigCode, boolean upperDeck, boolean bulkhead, boolean lavatory,
                   boolean galley, String seatConfiguration, String seatConfigurationLetters, List<Seat> seats) {
        super();
        this.maxNumOfSeats = maxNumOfSeats;
        this.rowNumber = rowNumber;
        this.exitRow = exitRow;
        this.overWingRow = overWingRow;
        this.airBookDesigCode = airBookDesigCode;
        this.upperDeck = upperDeck;
        this.bulkhead = bulkhead;
        this.lavatory = lavatory;
        this.galley = galley;
        this.seatConfiguration = seatConfiguration;
        this.seatConfigurationLetters = seatConfigurationLetters;
        this.seats = seats;
    }
    /**
     * Shorter form that skips bulkhead, lavatory and galley, which keep their default of false.
     */
    public SeatRow(int maxNumOfSeats, int rowNumber, boolean exitRow, boolean overWingRow, String airBookDesigCode, boolean upperDeck, String seatConfiguration, String seatConfigurationLetters, List<Seat> seats) {
        super();
        this.maxNumOfSeats = maxNumOfSeats;
        this.rowNumber = rowNumber;
        this.exitRow = exitRow;
        this.overWingRow = overWingRow;
        this.airBookDesigCode = airBookDesigCode;
        this.upperDeck = upperDeck;
        this.seatConfiguration = seatConfiguration;
        this.seatConfigurationLetters = seatConfigurationLetters;
        this.seats = seats;
    }

    /**
     * Leaves the defaults in place: -1 for both ints, false for every flag, null strings and an
     * empty seat list.
     */
    public SeatRow() {
        super();
    }

    public String getAirBookDesigCode() {
        return airBookDesigCode;
    }

    public int getMaxNumOfSeats() {
        return maxNumOfSeats;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public String getSeatConfiguration() {
        return seatConfiguration;
    }

    public String getSeatConfigurationLetters() {
        return seatConfigurationLetters;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    public boolean isBulkhead() {
        return bulkhead;
    }

    public boolean isExitRow() {
        return exitRow;
    }

    public boolean isGalley() {
        return galley;
    }

    public boolean isLavatory() {
        return lavatory;
    }

    public boolean isOverWingRow() {
        return overWingRow;
    }

    public boolean isUpperDeck() {
        return upperDeck;
    }

    public void setAirBookDesigCode(String airBookDesigCode) {
        this.airBookDesigCode = airBookDesigCode;
    }

    public void setBulkhead(boolean bulkhead) {
        this.bulkhead = bulkhead;
    }

    public void setExitRow(boolean exitRow) {
        this.exitRow = exitRow;
    }

    public void setGalley(boolean galley) {
        this.galley = galley;
    }

    public void setLavatory(boolean lavatory) {
        this.lavatory = lavatory;
    }

    public void setMaxNumOfSeats(int maxNumOfSeats) {
        this.maxNumOfSeats = maxNumOfSeats;
    }

    public void setOverWingRow(boolean overWingRow) {
        this.overWingRow = overWingRow;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void setSeatConfiguration(String seatConfiguration) {
        this.seatConfiguration = seatConfiguration;
    }

    public void setSeatConfigurationLetters(String seatConfigurationLetters) {
        this.seatConfigurationLetters = seatConfigurationLetters;
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;
    }

    public void setUpperDeck(boolean upperDeck) {
        this.upperDeck = upperDeck;
    }

    /**
     * Two rows are equal only when they are the same class and all twelve fields match. Strings
     * and the seat list are compared with equals, and two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass rather than using instanceof, an instance of a subclass
        // never equals a plain SeatRow.
        if (o == null || getClass() != o.getClass()) return false;

        SeatRow seatRow1 = (SeatRow) o;

        if (maxNumOfSeats != seatRow1.maxNumOfSeats) return false;
        if (rowNumber != seatRow1.rowNumber) return false;
        if (exitRow != seatRow1.exitRow) return false;
        if (overWingRow != seatRow1.overWingRow) return false;
        if (upperDeck != seatRow1.upperDeck) return false;
        if (bulkhead != seatRow1.bulkhead) return false;
        if (lavatory != seatRow1.lavatory) return false;
        if (galley != seatRow1.galley) return false;
        if (airBookDesigCode != null ? !airBookDesigCode.equals(seatRow1.airBookDesigCode) : seatRow1.airBookDesigCode != null)
            return false;
        if (seatConfiguration != null ? !seatConfiguration.equals(seatRow1.seatConfiguration) : seatRow1.seatConfiguration != null)
            return false;
        if (seatConfigurationLetters != null ? !seatConfigurationLetters.equals(seatRow1.seatConfigurationLetters) : seatRow1.seatConfigurationLetters != null)
            return false;
        // List equality compares Seat elements pairwise in order, so the result depends on Seat's
        // own equals.
        return seats != null ? seats.equals(seatRow1.seats) : seatRow1.seats == null;

    }

    /**
     * Combines the same twelve fields that equals compares, so equal rows always get equal hashes.
     * Each step multiplies by 31 and adds the next field: null and false add 0, and true adds 1.
     * Example: maxNumOfSeats 6 and rowNumber 12 give 6*31+12=198, and exitRow true then gives
     * 198*31+1=6139. Overflow wraps around as Java int arithmetic does.
     */
    @Override
    public int hashCode() {
        int result = maxNumOfSeats;
        result = 31 * result + rowNumber;
        result = 31 * result + (exitRow ? 1 : 0);
        result = 31 * result + (overWingRow ? 1 : 0);
        result = 31 * result + (airBookDesigCode != null ? airBookDesigCode.hashCode() : 0);
        result = 31 * result + (upperDeck ? 1 : 0);
        result = 31 * result + (bulkhead ? 1 : 0);
        result = 31 * result + (lavatory ? 1 : 0);
        result = 31 * result + (galley ? 1 : 0);
        result = 31 * result + (seatConfiguration != null ? seatConfiguration.hashCode() : 0);
        result = 31 * result + (seatConfigurationLetters != null ? seatConfigurationLetters.hashCode() : 0);
        result = 31 * result + (seats != null ? seats.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes. seats is printed through the list's own
        // toString.
        final StringBuilder sb = new StringBuilder("SeatRow{");
        sb.append("maxNumOfSeats=").append(maxNumOfSeats);
        sb.append(", rowNumber=").append(rowNumber);
        sb.append(", exitRow=").append(exitRow);
        sb.append(", overWingRow=").append(overWingRow);
        sb.append(", airBookDesigCode='").append(airBookDesigCode).append('\'');
        sb.append(", upperDeck=").append(upperDeck);
        sb.append(", bulkhead=").append(bulkhead);
        sb.append(", lavatory=").append(lavatory);
        sb.append(", galley=").append(galley);
        sb.append(", seatConfiguration='").append(seatConfiguration).append('\'');
        sb.append(", seatConfigurationLetters='").append(seatConfigurationLetters).append('\'');
        sb.append(", seats=").append(seats);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes define the wire format: two ints, two flag bytes, the booking code, four
        // flag bytes, two configuration strings, then the flagged list. The Parcel constructor
        // must read in exactly this order.
        dest.writeInt(maxNumOfSeats);
        dest.writeInt(rowNumber);
        dest.writeByte((byte) (exitRow ? 0x01 : 0x00));
        dest.writeByte((byte) (overWingRow ? 0x01 : 0x00));
        dest.writeString(airBookDesigCode);
        dest.writeByte((byte) (upperDeck ? 0x01 : 0x00));
        dest.writeByte((byte) (bulkhead ? 0x01 : 0x00));
        dest.writeByte((byte) (lavatory ? 0x01 : 0x00));
        dest.writeByte((byte) (galley ? 0x01 : 0x00));
        dest.writeString(seatConfiguration);
        dest.writeString(seatConfigurationLetters);
        // 0x00 marks a null list with nothing after it. 0x01 is followed by writeList's data.
        if (seats == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(seats);
        }
    }

    /**
     * Android looks up this public static field by name to rebuild SeatRow objects from a Parcel.
     * newArray creates arrays of them.
     */
    public static final Parcelable.Creator<SeatRow> CREATOR = new Parcelable.Creator<SeatRow>() {
        @Override
        public SeatRow createFromParcel(Parcel source) {
            return new SeatRow(source);
        }

        @Override
        public SeatRow[] newArray(int size) {
            return new SeatRow[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step. For the booleans, any non-zero byte reads as true. The
     * list flag must be exactly 0x01 to restore a list; otherwise seats is set to null.
     */
    public SeatRow(Parcel in) {
        super();
        maxNumOfSeats = in.readInt();
        rowNumber = in.readInt();
        exitRow = in.readByte() != 0x00;
        overWingRow = in.readByte() != 0x00;
        airBookDesigCode = in.readString();
        upperDeck = in.readByte() != 0x00;
        bulkhead = in.readByte() != 0x00;
        lavatory = in.readByte() != 0x00;
        galley = in.readByte() != 0x00;
        seatConfiguration = in.readString();
        seatConfigurationLetters = in.readString();
        if (in.readByte() == 0x01) {
            seats = new ArrayList();
            // Passing Seat's class loader lets readList rebuild the Seat elements that writeList
            // wrote.
            in.readList(seats, Seat.class.getClassLoader());
        } else {
            seats = null;
        }
    }
}
