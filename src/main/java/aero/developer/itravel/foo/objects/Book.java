/*
 * Holds the outcome of a booking as plain fields (result flags, airline, reservation, warning and
 * error lists, check-in data, shopping options, currency, forecast, two dates and payment entries)
 * behind getters and setters, and can be flattened into an Android Parcel and rebuilt from one.
 * writeToParcel and the Book(Parcel) constructor must visit the fields in the same order with the
 * same encodings. Booleans take one byte, each nullable list sits behind a presence byte, and
 * dates are epoch milliseconds with -1 meaning null. Other objects go through writeValue and
 * readValue. CREATOR routes incoming parcels to that constructor, and the class is also
 * Serializable.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.objects.reservation.PaymentInformation;
import aero.developer.itravel.foo.objects.weather.ForecastWeatherRecord;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Book implements Serializable, Parcelable {

    /**
     * A unique identifier of this software version used during serialization and deserialization.
     * Allows to detect if some field was added/removed from the entity and thus may
     * cause incompatibility with previous version.
     */
    private static final long serialVersionUID = 8467363098112004677L;
    /**
     * Kept as a String rather than a number, so it is parceled with writeString and a null value
     * comes back as null.
     */
    private String processingDurationMillis = null;
    /**
     * A fresh Book reads as authorised and successful until a setter clears these flags.
     */
    private boolean authorisedAPI = true;
    private boolean success = true;
    private String airline = null;
    /**
     * A fresh Book holds an empty reservation and empty warning and error lists, so callers need
     * no null check there. After a parcel round trip, each of them is whatever was written, null
     * included.
     */
    private AirReservation airReservation = new AirReservation();
    private List<BookingWarning> bookingWarnings = new ArrayList<>();
    private boolean pnrticketed = false;
    private boolean repricable = false;
    private boolean refundable = false;
    private boolean InCalendar = false;
    private List<Error> Errors = new ArrayList<>();
    private List<String> Warnings = new ArrayList<>();
    /**
     * checkInStatusList, ITN and paymentInformation start null, unlike the lists above, so readers
     * of a fresh Book must null-check them.
     */
    private List<CheckInStatus> checkInStatusList;
    private int status = 0;
    /**
     * Has no initializer, so it starts false like the other booleans without one.
     */
    private boolean cancelable;
    private boolean canceled = false;
    private CheckinPassengers checkInItem;
    private Date timeOfLastUpdate = null;
    private OptionObject shoppingOutboundObject;
    private OptionObject shoppingReturnObject;
    private CurrencyExchange currencyExchange;
    /**
     * new Book() stamps the construction time here; the Parcel constructor replaces it with the
     * parceled value, which may be null.
     */
    private Date timeOfPurchase = new Date();
    private ForecastWeatherRecord forecastWeatherRecord;
    /**
     * Starts at 0 and is parceled as a raw long directly after airline.
     */
    private long CalendarID;
    private List<String> ITN;
    private List<PaymentInformation> paymentInformation;

    public Book() {
    }


    /**
     * Returns the stored object itself, so changes made through it show up in this Book and in its
     * next parcel.
     */
    public AirReservation getAirReservations() {
        return airReservation;
    }

    public String getAirline() {
        // Null becomes "" so callers can compare or concatenate without a check; the field itself
        // still holds null, and that null is what writeToParcel writes.
        return airline == null ? "" : airline;
    }

    /**
     * Returns the stored list, not a copy. It can be null after setBookingWarnings(null) or after
     * reading a parcel whose presence byte was 0.
     */
    public List<BookingWarning> getBookingWarnings() {
        return bookingWarnings;
    }

    public long getCalendarID() {
        return CalendarID;
    }

    public CheckinPassengers getCheckInItem() {
        return checkInItem;
    }

    public List<CheckInStatus> getCheckInStatusList() {
        return checkInStatusList;
    }

    public CurrencyExchange getCurrencyExchange() {
        return currencyExchange;
    }

    public List<Error> getErrors() {
        return Errors;
    }

    public ForecastWeatherRecord getForecastWeatherRecord() {
        return forecastWeatherRecord;
    }

    public List<String> getITN() {
        return ITN;
    }

    public List<PaymentInformation> getPaymentInformation() {
        return paymentInformation;
    }

    public boolean getPnrticketed() {
        return pnrticketed;
    }

    public String getProcessingDurationMillis() {
        return processingDurationMillis;
    }

    public OptionObject getShoppingOutboundObject() {
        return shoppingOutboundObject;
    }

    public OptionObject getShoppingReturnObject() {
        return shoppingReturnObject;
    }

    public int getStatus() {
        return status;
    }

    public Date getTimeOfLastUpdate() {
        return timeOfLastUpdate;
    }

    public Date getTimeOfPurchase() {
        return timeOfPurchase;
    }

    public List<String> getWarnings() {
        return Warnings;
    }

    public boolean isAuthorisedAPI() {
        return authorisedAPI;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isInCalendar() {
        return InCalendar;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public boolean isRepricable() {
        return repricable;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAirReservations(AirReservation airReservations) {
        airReservation = airReservations;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setAuthorisedAPI(boolean authorisedAPI) {
        this.authorisedAPI = authorisedAPI;
    }

    public void setBookingWarnings(List<BookingWarning> bookingWarnings) {
        this.bookingWarnings = bookingWarnings;
    }

    public void setCalendarID(long calendarID) {
        CalendarID = calendarID;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCheckInItem(CheckinPassengers checkInItem) {
        this.checkInItem = checkInItem;
    }

    public void setCheckInStatusList(List<CheckInStatus> checkInStatusList) {
        this.checkInStatusList = checkInStatusList;
    }

    public void setCurrencyExchange(CurrencyExchange currencyExchange) {
        this.currencyExchange = currencyExchange;
    }

    public void setErrors(List<Error> errors) {
        this.Errors = errors;
    }

    public void setForecastWeatherRecord(ForecastWeatherRecord forecastWeatherRecord) {
        this.forecastWeatherRecord = forecastWeatherRecord;
    }

    public void setITN(List<String> ITN) {
        this.ITN = ITN;
    }

    public void setInCalendar(boolean inCalendar) {
        InCalendar = inCalendar;
    }

    public void setPaymentInformation(List<PaymentInformation> paymentInformation) {
        this.paymentInformation = paymentInformation;
    }

    public void setPnrticketed(boolean pnrticketed) {
        this.pnrticketed = pnrticketed;
    }

    public void setProcessingDurationMillis(String processingDurationMillis) {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public void setRepricable(boolean repricable) {
        this.repricable = repricable;
    }

    public void setShoppingOutboundObject(OptionObject shoppingOutboundObject) {
        this.shoppingOutboundObject = shoppingOutboundObject;
    }

    public void setShoppingReturnObject(OptionObject shoppingReturnObject) {
        this.shoppingReturnObject = shoppingReturnObject;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeOfLastUpdate(Date timeOfLastUpdate) {
        this.timeOfLastUpdate = timeOfLastUpdate;
    }

    public void setTimeOfPurchase(Date timeOfPurchase) {
        this.timeOfPurchase = timeOfPurchase;
    }

    public void setWarnings(List<String> warnings) {
        this.Warnings = warnings;
    }

    /**
     * Sets the flag read by isCanceled, which is parceled right after cancelable.
     */
    public void setcanceled(boolean isCanceled) {
        this.canceled = isCanceled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(processingDurationMillis);
        // Each boolean becomes one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        out.writeByte((byte) (authorisedAPI ? 1 : 0));
        out.writeByte((byte) (success ? 1 : 0));
        out.writeString(airline);
        out.writeLong(CalendarID);
        // writeValue stores a type tag ahead of the object, so a null reservation survives. The
        // readValue call in the constructor needs a class loader that can find the written type.
        out.writeValue(airReservation);
        // A presence byte precedes each list. For example, a null bookingWarnings writes a single
        // 0 and is read back as null, while an empty list writes 1 followed by zero entries and is
        // read back as an empty list.
        if (bookingWarnings == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(bookingWarnings);
        }
        out.writeByte((byte) (pnrticketed ? 1 : 0));
        out.writeByte((byte) (repricable ? 1 : 0));
        out.writeByte((byte) (refundable ? 1 : 0));
        out.writeByte((byte) (InCalendar ? 1 : 0));
        if (Errors == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(Errors);
        }
        if (Warnings == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(Warnings);
        }
        if (checkInStatusList == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(checkInStatusList);
        }
        // status is the only int-sized field and is written whole with writeInt.
        out.writeInt(status);
        out.writeByte((byte) (cancelable ? 1 : 0));
        out.writeByte((byte) (canceled ? 1 : 0));
        out.writeValue(checkInItem);
        // A Date is stored as epoch milliseconds with -1 standing for null; a date at 1000 ms
        // writes 1000, and the reader rebuilds new Date(1000).
        out.writeLong(timeOfLastUpdate == null ? -1 : timeOfLastUpdate.getTime());
        out.writeValue(shoppingOutboundObject);
        out.writeValue(shoppingReturnObject);
        out.writeValue(currencyExchange);
        out.writeLong(timeOfPurchase == null ? -1 : timeOfPurchase.getTime());
        out.writeValue(forecastWeatherRecord);
        if (ITN == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(ITN);
        }
        if (paymentInformation == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(paymentInformation);
        }
    }

    /**
     * Android finds this static field by name to rebuild Books. createFromParcel delegates to
     * Book(Parcel), and newArray returns a typed array of nulls.
     */
    public static final Creator<Book> CREATOR = new Creator<Book>() {
        public Book createFromParcel(Parcel source) {
            return new Book(source);
        }

        public Book[] newArray(int size) {
            return new Book[size];
        }
    };

    public Book(Parcel in) {
        // Reads must follow writeToParcel exactly: strings, flags, CalendarID, objects,
        // presence-guarded lists, then dates in the same slots.
        processingDurationMillis = in.readString();
        authorisedAPI = in.readByte() != 0;
        success = in.readByte() != 0;
        airline = in.readString();
        CalendarID = in.readLong();
        airReservation = (AirReservation) in.readValue(AirReservation.class.getClassLoader());
        // The flag is compared with 0x01, and the writer only ever emits 0 or 1, so any other
        // value is treated as an absent list.
        if (in.readByte() == 0x01) {
            bookingWarnings = new ArrayList<>();
            in.readList(bookingWarnings, BookingWarning.class.getClassLoader());
        } else {
            bookingWarnings = null;
        }
        pnrticketed = in.readByte() != 0;
        repricable = in.readByte() != 0;
        refundable = in.readByte() != 0;
        InCalendar = in.readByte() != 0;
        if (in.readByte() == 0x01) {
            Errors = new ArrayList<>();
            in.readList(Errors, Error.class.getClassLoader());
        } else {
            Errors = null;
        }
        if (in.readByte() == 0x01) {
            Warnings = new ArrayList<>();
            // The Warnings and ITN lists are read with String's class loader, since readList
            // always asks for one even for platform types.
            in.readList(Warnings, String.class.getClassLoader());
        } else {
            Warnings = null;
        }
        if (in.readByte() == 0x01) {
            checkInStatusList = new ArrayList<>();
            in.readList(checkInStatusList, CheckInStatus.class.getClassLoader());
        } else {
            checkInStatusList = null;
        }
        status = in.readInt();
        cancelable = in.readByte() != 0;
        canceled = in.readByte() != 0;
        checkInItem = (CheckinPassengers) in.readValue(CheckinPassengers.class.getClassLoader());
        long tmpTimeOfLastUpdate = in.readLong();
        // -1 from the writer turns back into null; any other value becomes a Date at that
        // millisecond.
        this.timeOfLastUpdate = tmpTimeOfLastUpdate != -1 ? new Date(tmpTimeOfLastUpdate) : null;
        shoppingOutboundObject = (OptionObject) in.readValue(OptionObject.class.getClassLoader());
        shoppingReturnObject = (OptionObject) in.readValue(OptionObject.class.getClassLoader());
        currencyExchange = (CurrencyExchange) in.readValue(CurrencyExchange.class.getClassLoader());
        long tmpTimeOfPurchase = in.readLong();
        // The parceled purchase time wins over the default set in the field initializer.
        this.timeOfPurchase = tmpTimeOfPurchase != -1 ? new Date(tmpTimeOfPurchase) : null;
        forecastWeatherRecord = (ForecastWeatherRecord) in.readValue(ForecastWeatherRecord.class.getClassLoader());
        if (in.readByte() == 0x01) {
            ITN = new ArrayList<>();
            in.readList(ITN, String.class.getClassLoader());
        } else {
            ITN = null;
        }
        if (in.readByte() == 0x01) {
            paymentInformation = new ArrayList<>();
            in.readList(paymentInformation, PaymentInformation.class.getClassLoader());
        } else {
            paymentInformation = null;
        }
    }
}
