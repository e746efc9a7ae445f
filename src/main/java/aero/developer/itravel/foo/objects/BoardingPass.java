/*
 * Holds the data of one boarding pass in mutable fields, with a getter and setter for most of
 * them. It can be passed between Android components as a Parcelable and also stored or sent with
 * Java serialization. Most fields are filled by the long constructor. apiTicketId, addedToWallet
 * and cachedBoardingPassImage are filled only through their setters or from a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order, and
 * CREATOR rebuilds instances through that constructor when Android unparcels them.
 */
package aero.developer.itravel.foo.objects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

/**
 * Boarding pass object
 */
public class BoardingPass implements Serializable, Parcelable {

    /**
     * Java serialization compares this value when reading a stored object. Changing it makes
     * instances written earlier fail to load with InvalidClassException, while adding or removing
     * fields without changing it keeps default serialization compatible.
     */
    private static final long serialVersionUID = 6229653296523901453L;
    private int bpId;
    private String depAirport;
    private String arrivalAirport;
    private String seat;
    private String cabinClassName;
    private String sequence;
    private int depScheduled;
    /**
     * Parcel has no boolean writer here, so this flag travels as a byte (see writeToParcel).
     */
    private boolean bpInhibit;
    private String passbookUrl;
    private String webPageUrl;
    private String pngImageUrl;
    private String firstName;
    private String lastName;
    private String flightNumber;
    private String bookingRef;
    private String eTicket;
    private boolean mobileCheckIn;
    private String operatingAirline;
    private String boardingHHmm;
    /**
     * This is the only Date field. In a Parcel it is carried as epoch milliseconds, with -1
     * standing for null, so a Date whose getTime() is exactly -1 also comes back as null.
     */
    private Date boardingDateReserve;
    private String boardingDate;
    private String departureDate;
    private String arrivalDate;
    private String fqtv;
    private String ffnLevel;
    private String samsungTicketId;
    private String marketingCarrierCode;
    private String marketingFlightNumber;
    /**
     * Not a constructor parameter, so it stays null until setApiTicketId is called or the object
     * is read from a Parcel.
     */
    private String apiTicketId;
    /**
     * Starts false for objects built by either Java constructor and is changed only by
     * setAddedToWallet or by reading a Parcel.
     */
    private boolean addedToWallet = false;
    /**
     * Raw image bytes, null until set. The setter stores the caller's array and the getter hands
     * back the same array, so changes made to it outside this class show up here.
     */
    private byte[] cachedBoardingPassImage = null;

    /**
     * Fills every field except apiTicketId, addedToWallet and cachedBoardingPassImage. The last
     * two parameters come in the order carrier code, then flight number, which differs from the
     * order used in the Parcel methods.
     */
    public BoardingPass(int bpId, String depAirport, String arrivalAirport, String seat, String cabinClassName,
            String sequence, int depScheduled, boolean bpInhibit, String passbookUrl, String webPageUrl,
            String pngImageUrl, String firstName, String lastName, String flightNumber, String bookingRef,
            String eTicket, boolean mobileCheckIn, String operatingAirline, String boardingHHmm,
            Date boardingDateReserve, String boardingDate, String departureDate, String arrivalDate, String fqtv,
            String ffnLevel, String samsungTicketId, String marketingCarrierCode, String marketingFlightNumber) {
        this.bpId = bpId;
        this.depAirport = depAirport;
        this.arrivalAirport = arrivalAirport;
        this.seat = seat;
        this.cabinClassName = cabinClassName;
        this.sequence = sequence;
        this.depScheduled = depScheduled;
        this.bpInhibit = bpInhibit;
        this.passbookUrl = passbookUrl;
        this.webPageUrl = webPageUrl;
        this.pngImageUrl = pngImageUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.flightNumber = flightNumber;
        this.bookingRef = bookingRef;
        this.eTicket = eTicket;
        this.mobileCheckIn = mobileCheckIn;
        this.operatingAirline = operatingAirline;
        this.boardingHHmm = boardingHHmm;
        this.boardingDateReserve = boardingDateReserve;
        this.boardingDate = boardingDate;
        this.departureDate = departureDate;
        this.arrivalDate = arrivalDate;
        this.fqtv = fqtv;
        this.ffnLevel = ffnLevel;
        this.samsungTicketId = samsungTicketId;
        this.marketingCarrierCode = marketingCarrierCode;
        this.marketingFlightNumber = marketingFlightNumber;
    }

    /*
     * Getters & Setters
     */

    public int getBpId() {
        return bpId;
    }

    public void setBpId(int bpId) {
        this.bpId = bpId;
    }

    public String getDepAirport() {
        return depAirport;
    }

    public void setDepAirport(String depAirport) {
        this.depAirport = depAirport;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getCabinClassName() {
        return cabinClassName;
    }

    public void setCabinClassName(String cabinClassName) {
        this.cabinClassName = cabinClassName;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public int getDepScheduled() {
        return depScheduled;
    }

    public void setDepScheduled(int depScheduled) {
        this.depScheduled = depScheduled;
    }

    public boolean isBpInhibit() {
        return bpInhibit;
    }

    public void setBpInhibit(boolean bpInhibit) {
        this.bpInhibit = bpInhibit;
    }

    public String getPassbookUrl() {
        return passbookUrl;
    }

    public void setPassbookUrl(String passbookUrl) {
        this.passbookUrl = passbookUrl;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getPngImageUrl() {
        return pngImageUrl;
    }

    public void setPngImageUrl(String pngImageUrl) {
        this.pngImageUrl = pngImageUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public String geteTicket() {
        return eTicket;
    }

    public void seteTicket(String eTicket) {
        this.eTicket = eTicket;
    }

    public boolean isMobileCheckIn() {
        return mobileCheckIn;
    }

    public void setMobileCheckIn(boolean mobileCheckIn) {
        this.mobileCheckIn = mobileCheckIn;
    }

    public String getOperatingAirline() {
        return operatingAirline;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    public String getBoardingHHmm() {
        return boardingHHmm;
    }

    public void setBoardingHHmm(String boardingHHmm) {
        this.boardingHHmm = boardingHHmm;
    }

    public Date getBoardingDateReserve() {
        return boardingDateReserve;
    }

    public void setBoardingDateReserve(Date boardingDateReserve) {
        this.boardingDateReserve = boardingDateReserve;
    }

    public String getBoardingDate() {
        return boardingDate;
    }

    public void setBoardingDate(String boardingDate) {
        this.boardingDate = boardingDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getFqtv() {
        return fqtv;
    }

    public void setFqtv(String fqtv) {
        this.fqtv = fqtv;
    }

    public String getFfnLevel() {
        return ffnLevel;
    }

    public void setFfnLevel(String ffnLevel) {
        this.ffnLevel = ffnLevel;
    }

    public String getSamsungTicketId() {
        return samsungTicketId;
    }

    public void setSamsungTicketId(String samsungTicketId) {
        this.samsungTicketId = samsungTicketId;
    }

    public String getApiTicketId() {
        return apiTicketId;
    }

    public void setApiTicketId(String apiTicketId) {
        this.apiTicketId = apiTicketId;
    }

    public boolean isAddedToWallet() {
        return addedToWallet;
    }

    public void setAddedToWallet(boolean addedToWallet) {
        this.addedToWallet = addedToWallet;
    }

    /**
     * Returns the stored array itself rather than a copy, so writing into it changes this pass's
     * cached image.
     */
    public byte[] getCachedBoardingPassImage() {
        return cachedBoardingPassImage;
    }

    public void setCachedBoardingPassImage(byte[] cachedBoardingPassImage) {
        this.cachedBoardingPassImage = cachedBoardingPassImage;
    }

    public String getMarketingCarrierCode() {
        return marketingCarrierCode;
    }

    public void setMarketingCarrierCode(String marketingCarrierCode) {
        this.marketingCarrierCode = marketingCarrierCode;
    }

    public String getMarketingFlightNumber() {
        return marketingFlightNumber;
    }

    public void setMarketingFlightNumber(String marketingFlightNumber) {
        this.marketingFlightNumber = marketingFlightNumber;
    }

    @Override
    public String toString() {
        // Lists every field, including both names and the booking reference. The image is expanded
        // with Arrays.toString, which prints one number per byte, so a 2,000-byte image adds
        // roughly 2,000 numbers to the string; a null array prints as "null".
        return "BoardingPass{" + "bpId=" + bpId + ", depAirport='" + depAirport + '\'' + ", arrivalAirport='"
                + arrivalAirport + '\'' + ", seat='" + seat + '\'' + ", cabinClassName='" + cabinClassName + '\''
                + ", sequence='" + sequence + '\'' + ", depScheduled=" + depScheduled + ", bpInhibit=" + bpInhibit
                + ", passbookUrl='" + passbookUrl + '\'' + ", webPageUrl='" + webPageUrl + '\'' + ", pngImageUrl='"
                + pngImageUrl + '\'' + ", firstName='" + firstName + '\'' + ", lastName='" + lastName + '\''
                + ", flightNumber='" + flightNumber + '\'' + ", bookingRef='" + bookingRef + '\'' + ", eTicket='"
                + eTicket + '\'' + ", mobileCheckIn=" + mobileCheckIn + ", operatingAirline='" + operatingAirline
                + '\'' + ", boardingHHmm='" + boardingHHmm + '\'' + ", boardingDateReserve=" + boardingDateReserve
                + ", boardingDate='" + boardingDate + '\'' + ", departureDate='" + departureDate + '\''
                + ", arrivalDate='" + arrivalDate + '\'' + ", fqtv='" + fqtv + '\'' + ", ffnLevel='" + ffnLevel
                + '\'' + ", samsungTicketId='" + samsungTicketId + '\'' + ", apiTicketId='" + apiTicketId + '\''
                + ", addedToWallet=" + addedToWallet + ", cachedBoardingPassImage="
                + Arrays.toString(cachedBoardingPassImage) + ", marketingCarrierCode='" + marketingCarrierCode + '\''
                + ", marketingFlightNumber='" + marketingFlightNumber + '\'' + '}';
    }


    @Override
    public int describeContents() {
        // Zero means the Parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: the Parcel constructor reads values back purely
        // by position. Inserting, removing or swapping a write without the same change there
        // shifts every later field. For example, an extra writeString before seat would make seat
        // read a cabin class value.
        dest.writeInt(this.bpId);
        dest.writeString(this.depAirport);
        dest.writeString(this.arrivalAirport);
        dest.writeString(this.seat);
        dest.writeString(this.cabinClassName);
        dest.writeString(this.sequence);
        dest.writeInt(this.depScheduled);
        // True is written as 1 and false as 0. The reader treats any nonzero byte as true, so only
        // 0 yields false.
        dest.writeByte(this.bpInhibit ? (byte) 1 : (byte) 0);
        dest.writeString(this.passbookUrl);
        dest.writeString(this.webPageUrl);
        dest.writeString(this.pngImageUrl);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.flightNumber);
        dest.writeString(this.bookingRef);
        dest.writeString(this.eTicket);
        dest.writeByte(this.mobileCheckIn ? (byte) 1 : (byte) 0);
        dest.writeString(this.operatingAirline);
        dest.writeString(this.boardingHHmm);
        // A null Date is encoded as -1. Any other Date is written as its millisecond value, for
        // example 0 for the epoch start.
        dest.writeLong(boardingDateReserve != null ? boardingDateReserve.getTime() : -1);
        dest.writeString(this.boardingDate);
        dest.writeString(this.departureDate);
        dest.writeString(this.arrivalDate);
        dest.writeString(this.fqtv);
        dest.writeString(this.ffnLevel);
        dest.writeString(this.samsungTicketId);
        // apiTicketId is parceled even though the long constructor never sets it, so a value set
        // through setApiTicketId survives the round trip.
        dest.writeString(this.apiTicketId);
        dest.writeByte(this.addedToWallet ? (byte) 1 : (byte) 0);
        // writeByteArray records the length before the bytes, and a null array is written in a
        // form that createByteArray turns back into null, so an unset image stays null after
        // unparceling.
        dest.writeByteArray(this.cachedBoardingPassImage);
        // The flight number is written before the carrier code, the reverse of the field
        // declarations and the constructor parameters. The Parcel constructor reads in this same
        // order, so both places must change together.
        dest.writeString(this.marketingFlightNumber);
        dest.writeString(this.marketingCarrierCode);
    }

    /**
     * Leaves every reference field null, the ints at 0 and the booleans false, so callers must
     * fill the fields through the setters.
     */
    public BoardingPass() {
    }

    /**
     * Rebuilds a pass from a Parcel written by writeToParcel. It must read the same value types in
     * the same sequence, because a mismatched readString or readInt takes its data from the wrong
     * slot.
     */
    public BoardingPass(Parcel in) {
        this.bpId = in.readInt();
        this.depAirport = in.readString();
        this.arrivalAirport = in.readString();
        this.seat = in.readString();
        this.cabinClassName = in.readString();
        this.sequence = in.readString();
        this.depScheduled = in.readInt();
        // Mirrors the 1/0 byte written for bpInhibit; any nonzero value counts as true.
        this.bpInhibit = in.readByte() != 0;
        this.passbookUrl = in.readString();
        this.webPageUrl = in.readString();
        this.pngImageUrl = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.flightNumber = in.readString();
        this.bookingRef = in.readString();
        this.eTicket = in.readString();
        this.mobileCheckIn = in.readByte() != 0;
        this.operatingAirline = in.readString();
        this.boardingHHmm = in.readString();
        // Reads the millisecond value first so that the -1 marker can be turned back into null
        // instead of a Date one millisecond before the epoch.
        long tmpBoardingDateReserve = in.readLong();
        this.boardingDateReserve = tmpBoardingDateReserve != -1 ? new Date(tmpBoardingDateReserve) : null;
        this.boardingDate = in.readString();
        this.departureDate = in.readString();
        this.arrivalDate = in.readString();
        this.fqtv = in.readString();
        this.ffnLevel = in.readString();
        this.samsungTicketId = in.readString();
        this.apiTicketId = in.readString();
        this.addedToWallet = in.readByte() != 0;
        // createByteArray returns a new array, or null when writeToParcel wrote a null image.
        this.cachedBoardingPassImage = in.createByteArray();
        this.marketingFlightNumber = in.readString();
        this.marketingCarrierCode = in.readString();
    }

    /**
     * Android locates this public static field by the name CREATOR when it unparcels a
     * BoardingPass, so the field must keep this name and stay static.
     */
    public static final Parcelable.Creator<BoardingPass> CREATOR = new Parcelable.Creator<BoardingPass>() {
        public BoardingPass createFromParcel(Parcel source) {
            return new BoardingPass(source);
        }

        // Gives back an array of the requested size with every slot null, which the framework then
        // fills with unparceled passes.
        public BoardingPass[] newArray(int size) {
            return new BoardingPass[size];
        }
    };
}
