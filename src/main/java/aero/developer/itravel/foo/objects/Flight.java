/*
 * Holds one flight segment's schedule, airline, fare, check-in and boarding data as a mutable bean
 * that can be copied by Java serialization, by clone and by Android Parcel. Departure and arrival
 * times are kept as raw strings in three tiers: actual, estimated and scheduled. Most time getters
 * pick among them in that order, treating empty text or the word null as absent. Setting the
 * scheduled departure or arrival string also parses it into a Date and an epoch-millisecond value
 * kept alongside. The parcel constructor and writeToParcel must handle exactly the same fields in
 * exactly the same order, and display helpers hand the resolved strings to AppUtils for parsing
 * and formatting in a caller-given pattern.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.AppController;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.app.main.core.module.common.helper.ResourceUtils;
import com.app.main.core.util.AppUtils;

import com.solvotia.airindia.ui.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Serializable, Cloneable and Parcelable together, so a new field must be written and
 * read at matching positions in the parcel code, and added to toString and setAllNUllTest where it
 * should appear or be reset; Java serialization includes it automatically unless it is transient.
 */
public class Flight implements Serializable, Cloneable, Parcelable {
    /**
     * Parcelable requires this static CREATOR; Android calls createFromParcel to rebuild a Flight
     * through the Parcel constructor, and newArray to create typed arrays whose slots start as
     * null.
     */
    public static final Creator<Flight> CREATOR = new Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel in) {
            return new Flight(in);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };
    /**
     * Fixed serial version; changing it makes Flight objects serialized under the old value fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -6190656105218642655L;
    public String cabin;
    /**
     * Starts true on a new Flight, while setAllNUllTest sets it to false, so a reset object
     * differs from a freshly built one in this field.
     */
    public boolean boarded = true;
    public String flightStatus;
    public String boardingDateTime;
    /**
     * dcsFlightStatus here and checkedInStatus below start at these integer codes rather than
     * zero, and setAllNUllTest restores the same two values.
     */
    public int dcsFlightStatus = 2;
    public String frequentFlyerNbr;
    public String frequentFlyerProgram;
    public String frequentFlyerLevel;
    public int checkedInStatus = 3;
    public String resBookDesigCode;
    public boolean apiRequired;
    public String flightSequenceNumber;
    public String passengerSequenceNumber;
    public boolean closed;
    public String seatNumber;
    public boolean checkedIn;
    public boolean eligibleForEticketing;
    public String equipmentName;
    public String cabinClassName;
    /**
     * Raw stored number; getFlightNumber may return operatingAirlineFlightNumber instead, so code
     * that needs this exact value must read the field, not the getter.
     */
    private String flightNumber = null;
    private String equipment = null;
    private String flightRPH;
    private String status;
    private CheckinOption checkinOption;
    private String origin;
    private boolean forceDisableCheckInAttempt;
    private String operatingAirlineFlightNumber;
    private String operatingAirlineName;
    private String originalFlightNo;
    private String operatingAirline = null;
    /**
     * The six departure and arrival strings are parsed below with the yyyy-MM-dd'T'HH:mm:ss.SSS
     * pattern, sometimes after a trailing Z is rewritten; in every priority check the text null,
     * in any case, counts the same as a missing value.
     */
    private String depScheduled = null;
    private String arrScheduled = null;
    private String depEstimated = null;
    private String depActual = null;
    private String arrEstimated = null;
    private String arrActual = null;
    private String fareMarketingType = null;
    private String rbd = null;
    private String minutesToScheduledFlightDeparture = null;
    private int durationMinutes = 0;
    private int seatsAvailable = 0;
    /**
     * Starts as an empty list so getCabinClassName can call isEmpty on a new object without a null
     * check; the parcel constructor sets it to null when the written list was null.
     */
    private List<String> comments = new ArrayList<>();
    private boolean inhibitBarcode;
    private boolean mobileBPSupported;
    private String stopQuantity;
    /**
     * Also starts empty, and like comments comes back as null from a parcel when it was null at
     * write time.
     */
    private List<BookingClassAvail> bookingClassAvails = new ArrayList<>();
    /**
     * Cache written by getReadableDepatureDateScheduled and by its setter; it keeps the last
     * formatted text when depScheduled is later null.
     */
    private String readableDepatureDateScheduled;
    private String readableArrivalDateScheduled;
    private String secureFlightIndicator;
    /**
     * depDate and arrDate, with their millisecond twins below, are filled through private setters
     * by setDepScheduled and setArrScheduled, and directly by the parcel constructor.
     */
    private Date depDate;
    private Date arrDate;
    private long depDateInMilliSec;
    private long arrDateInMilliSec;
    private String mealIndicator;
    /**
     * Has no initializer, so getAllowedSsrs returns null until a map is set or read from a parcel.
     */
    private Map<String, AllowedSsr> allowedSsrs;
    private boolean isDirectFlight;
    private Airport departureAirport;
    private Airport arrivalAirport;
    private String marketingAirline;
    private String airlineCode;
    private String barcodeData;
    private String arrDateTime;
    private String depDateTime;
    private String fareClass;
    private String flightCarrier;
    private String destination;
    private BoardingPass boardingPass;
    private String paxETicketForThisFlight;

    // Creates a flight with only basic schedule and route information
    public Flight(String arrDt, String depDt, String fareCls, String flightCarrier, String origin, String destination) {
        super();
        // Only these six fields are assigned; all others keep their initializers, such as boarded
        // true and the empty lists. origin and destination here are plain strings, separate from
        // the Airport fields.
        this.arrDateTime = arrDt;
        this.depDateTime = depDt;
        this.fareClass = fareCls;
        this.flightCarrier = flightCarrier;
        this.destination = destination;
        this.origin = origin;
    }

    /**
     * @return the eligibleForEticketing
     */
    public boolean isEligibleForEticketing() {
        return eligibleForEticketing;
    }

    /**
     * @param eligibleForEticketing the eligibleForEticketing to set
     */
    public void setEligibleForEticketing(boolean eligibleForEticketing) {
        this.eligibleForEticketing = eligibleForEticketing;
    }

    /**
     * @return the mobileBPSupported
     */
    public boolean isMobileBPSupported() {
        return mobileBPSupported;
    }

    /**
     * @param mobileBPSupported the mobileBPSupported to set
     */
    public void setMobileBPSupported(boolean mobileBPSupported) {
        this.mobileBPSupported = mobileBPSupported;
    }

    /**
     * @return the inhibitBarcode
     */
    public boolean isInhibitBarcode() {
        return inhibitBarcode;
    }

    /**
     * @param inhibitBarcode the inhibitBarcode to set
     */
    public void setInhibitBarcode(boolean inhibitBarcode) {
        this.inhibitBarcode = inhibitBarcode;
    }

    /**
     * @return the cabin class name taken from the comments, or the cabinClassName if there are no comments
     */
    public String getCabinClassName() {
        // Takes the text after the last equals sign of the first comment; with no equals sign,
        // lastIndexOf gives -1 and the whole comment is used. The test for ECONOMY, BUSINESS or
        // FIRST is a case-sensitive substring match. Example: comments CLASS=Y and CABIN=BUSINESS
        // give Y first, which matches none, so the second entry yields BUSINESS. The second entry
        // is returned even if it matches none either, and with only one comment the unmatched
        // first value is returned.
        if (!this.comments.isEmpty()) {
            String cabinClass = this.comments.get(0).substring(this.comments.get(0).lastIndexOf("=") + 1);
            if (!cabinClass.contains("ECONOMY") && !cabinClass.contains("BUSINESS") && !cabinClass.contains("FIRST") && this.comments.size() > 1)
                cabinClass = this.comments.get(1).substring(this.comments.get(1).lastIndexOf("=") + 1);
            return cabinClass;
        } else {
            // An empty comments list falls back to the stored cabinClassName, which may be null.
            return this.cabinClassName;
        }
    }

    /**
     * @param cabinClassName the cabinClassName to set
     */
    public void setCabinClassName(String cabinClassName) {
        this.cabinClassName = cabinClassName;
    }

    public String getStopQuantity() {
        return stopQuantity;
    }

    public void setStopQuantity(String stopQuantity) {
        this.stopQuantity = stopQuantity;
    }

    /**
     * @return the equipmentName
     */
    public String getEquipmentName() {
        return equipmentName;
    }

    /**
     * @param equipmentName the equipmentName to set
     */
    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * flight.
     */
    public List<BookingClassAvail> getBookingClassAvails() {
        return bookingClassAvails;
    }

    public void setBookingClassAvails(List<BookingClassAvail> bookingClassAvails) {
        this.bookingClassAvails = bookingClassAvails;
    }

    /**
     * Works on the raw scheduled departure, not the priority value used by
     * getReadableDepatureDate. A trailing Z is rewritten, so a value ending .000Z reaches the
     * parser ending .000+00:00; replace removes every Z in the string, not only the last. The
     * parsed Date goes straight to formatDate with the caller's format.
     */
    public String getReadableDepatureDateScheduled(String format) {
        String scheduled = depScheduled;
        if (scheduled != null) {
            if (scheduled.contains("Z")) {
                scheduled = scheduled.replace("Z", "");
                scheduled = scheduled + "+00:00";
            }
            Date scheduledDate = AppUtils.parseDate(scheduled, "yyyy-MM-dd'T'HH:mm:ss.SSS");
            // The result is stored in the cache field before it is returned, so a later call made
            // while depScheduled is null returns this earlier text, formatted in the earlier
            // pattern.
            readableDepatureDateScheduled = AppUtils.formatDate(scheduledDate, format);
        }
        return readableDepatureDateScheduled;
    }

    public void setReadableDepatureDateScheduled(String readableDepatureDateScheduled) {
        this.readableDepatureDateScheduled = readableDepatureDateScheduled;
    }

    /**
     * Mirrors the departure version on the raw arrScheduled field, caching into
     * readableArrivalDateScheduled with the same Z rewrite and null behaviour.
     */
    public String getReadableArrivalDateScheduled(String format) {
        String scheduled = arrScheduled;
        if (scheduled != null) {
            if (scheduled.contains("Z")) {
                scheduled = scheduled.replace("Z", "");
                scheduled = scheduled + "+00:00";
            }
            Date scheduledDate = AppUtils.parseDate(scheduled, "yyyy-MM-dd'T'HH:mm:ss.SSS");
            readableArrivalDateScheduled = AppUtils.formatDate(scheduledDate, format);
        }
        return readableArrivalDateScheduled;
    }

    public void setReadableArrivalDateScheduled(String readableArrivalDateScheduled) {
        this.readableArrivalDateScheduled = readableArrivalDateScheduled;
    }

    /**
     * @return the flightRPH
     */
    public String getFlightRPH() {
        return flightRPH;
    }

    /**
     * @param flightRPH the flightRPH to set
     */
    public void setFlightRPH(String flightRPH) {
        this.flightRPH = flightRPH;
    }

    /**
     * @return the departureAirport
     */
    public Airport getDepartureAirport() {
        return departureAirport;
    }

    /**
     * @param departureAirport the departureAirport to set
     */
    public void setDepartureAirport(Airport departureAirport) {
        this.departureAirport = departureAirport;
    }


    public String getSecureFlightIndicator() {
        return secureFlightIndicator;
    }

    public void setSecureFlightIndicator(String secureFlightIndicator) {
        this.secureFlightIndicator = secureFlightIndicator;
    }

    /**
     * @return the arrivalAirport
     */
    public Airport getArrivalAirport() {
        return arrivalAirport;
    }

    /**
     * @param arrivalAirport the arrivalAirport to set
     */
    public void setArrivalAirport(Airport arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    /**
     * @return the marketingAirline
     */
    public String getMarketingAirline() {
        return marketingAirline;
    }

    /**
     * @param marketingAirline the marketingAirline to set
     */
    public void setMarketingAirline(String marketingAirline) {
        this.marketingAirline = marketingAirline;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(int durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public List<String> getComments() {
        return comments;
    }

    /**
     * Stores the given reference as is; getCabinClassName calls isEmpty on it, so the list must
     * not be null when that getter runs.
     */
    public void setComments(List<String> comments) {
        this.comments = comments;
    }


    public String getOperatingAirline() {
        return operatingAirline;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    public boolean isDirectFlight() {
        return isDirectFlight;
    }

    public void setDirectFlight(boolean isDirectFlight) {
        this.isDirectFlight = isDirectFlight;
    }

    public String getMealIndicator() {
        return mealIndicator;
    }

    public void setMealIndicator(String mealIndicator) {
        this.mealIndicator = mealIndicator;
    }

    public String getBarcodeData() {
        return barcodeData;
    }

    public void setBarcodeData(String barcodeData) {
        this.barcodeData = barcodeData;
    }

    public Map<String, AllowedSsr> getAllowedSsrs() {
        return allowedSsrs;
    }

    public void setAllowedSsrs(Map<String, AllowedSsr> allowedSsrs) {
        this.allowedSsrs = allowedSsrs;
    }

    public CheckinOption getCheckinOption() {
        return checkinOption;
    }

    /**
     * Setting an option makes isEligible ignore its status argument; setting null brings back the
     * status-based answer.
     */
    public void setCheckinOption(CheckinOption checkinOption) {
        this.checkinOption = checkinOption;
    }

    // The check-in option, when present, decides eligibility over the given status
    public boolean isEligible(CheckInStatus status) {
        // The status argument is read only when no check-in option is set, so callers may pass
        // null only while checkinOption is non-null.
        if (checkinOption != null) {
            return checkinOption.isEligible();
        }
        return status.isEligible();
    }

    /**
     * @return the airlineCode
     */
    public String getAirlineCode() {
        return airlineCode;
    }

    /**
     * @param airlineCode the airlineCode to set
     */
    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    /**
     * Derived from depScheduled only when that string went through setDepScheduled; assigning
     * depScheduled any other way, as the parcel constructor does, leaves this Date as it was.
     */
    public Date getDepDate() {
        return depDate;
    }

    private void setDepDate(Date depDate) {
        this.depDate = depDate;
    }

    public Date getArrDate() {
        return arrDate;
    }

    private void setArrDate(Date arrDate) {
        this.arrDate = arrDate;
    }

    /**
     * Object.clone makes a shallow copy: the copy shares the comments and bookingClassAvails
     * lists, the Date objects, the airports, the SSR map, the check-in option and the boarding
     * pass with the original, so mutating any of them affects both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Zero until setArrScheduled parses a date or a parcel supplies one; a later unparseable
     * arrScheduled leaves the previous value in place.
     */
    public long getArrDateInMilliSec() {
        return arrDateInMilliSec;
    }

    private void setArrDateInMilliSec(long arrDateInMilliSec) {
        this.arrDateInMilliSec = arrDateInMilliSec;
    }

    public long getDepDateInMilliSec() {
        return depDateInMilliSec;
    }

    private void setDepDateInMilliSec(long depDateInMilliSec) {
        this.depDateInMilliSec = depDateInMilliSec;
    }

    /**
     * Resets most schedule, check-in and display fields and gives comments a new empty list. Among
     * others, it leaves flightNumber, the airline codes, the airports, flightRPH, status, the
     * millisecond times, the cached readable dates, bookingClassAvails, the SSR map, the boarding
     * pass and the constructor's route strings untouched. It sets boarded to false even though
     * that field's initializer is true.
     */
    public void setAllNUllTest() {
        depScheduled = null;
        arrScheduled = null;
        depEstimated = null;
        depActual = null;
        arrEstimated = null;
        arrActual = null;
        fareMarketingType = null;
        rbd = null;
        minutesToScheduledFlightDeparture = null;
        durationMinutes = 0;
        seatsAvailable = 0;
        comments = new ArrayList<>();
        flightStatus = null;
        boardingDateTime = null;
        // These two restore the same codes as the field initializers, not zero.
        dcsFlightStatus = 2;
        frequentFlyerNbr = null;
        frequentFlyerProgram = null;
        frequentFlyerLevel = null;
        checkedInStatus = 3;
        resBookDesigCode = null;
        apiRequired = false;
        flightSequenceNumber = null;
        passengerSequenceNumber = null;
        closed = false;
        seatNumber = null;
        checkedIn = false;
        boarded = false;
        equipment = null;
        cabin = null;
        inhibitBarcode = false;
        mobileBPSupported = false;
        cabinClassName = null;
        stopQuantity = null;
        depDate = null;
        arrDate = null;
    }

    /**
     * Uses the priority arrival from getArrScheduled, so an actual or estimated time wins over the
     * schedule. Everything from the first dot on is cut, dropping both the milliseconds and any
     * zone suffix. For example, a value ending 10:15:00.000+05:30 becomes one ending 10:15:00 and
     * is parsed with a pattern that stops at seconds.
     */
    public String getArrivalDate(String arrivalTimeFormat) {
        String arrivalDate = getArrScheduled();

        // A value without a dot passes through whole, and a null value is handed to parseDate as
        // null.
        if (arrivalDate != null && arrivalDate.contains(".")){
            arrivalDate = arrivalDate.split("\\.")[0];
        }
        return  AppUtils.formatDate(AppUtils.parseDate(arrivalDate, "yyyy-MM-dd'T'HH:mm:ss"),arrivalTimeFormat);
    }

    /**
     * Same trimming as getArrivalDate, applied to the priority departure from getDepByPriority.
     */
    public String getDepartureDate(String departureDtFormat) {
        String departureDate = getDepByPriority();

        if (departureDate !=null && departureDate.contains(".")){
            departureDate = departureDate.split("\\.")[0];
        }
        return    AppUtils.formatDate(AppUtils.parseDate(departureDate, "yyyy-MM-dd'T'HH:mm:ss"),departureDtFormat);


    }

    /**
     * Unlike getArrivalDate, keeps the milliseconds and rewrites a trailing Z to +00:00, then
     * formats with formatReadableDate instead of formatDate. It caches nothing and returns null
     * when no arrival tier is usable.
     */
    public String getReadableArrivalDate(String arrivalDtFormat) {

        String arrivalDate = getArrScheduled();
        if (arrivalDate != null) {
            if (arrivalDate.contains("Z")) {

                arrivalDate = arrivalDate.replace("Z", "");
                arrivalDate = arrivalDate + "+00:00";
            }
            arrivalDate = AppUtils.formatReadableDate(AppUtils.parseDate(arrivalDate, "yyyy-MM-dd'T'HH:mm:ss.SSS"),arrivalDtFormat);
        }
        return arrivalDate;
    }

    /**
     * Departure counterpart of getReadableArrivalDate, fed by getDepByPriority with the same Z
     * rewrite and null result.
     */
    public String getReadableDepatureDate( String departureDtFormat) {

        String departureDate = getDepByPriority();
        if (departureDate != null) {
            if (departureDate.contains("Z")) {
                departureDate = departureDate.replace("Z", "");
                departureDate = departureDate + "+00:00";
            }
            departureDate = AppUtils.formatReadableDate(AppUtils.parseDate(departureDate, "yyyy-MM-dd'T'HH:mm:ss.SSS"),departureDtFormat);
        }
        return departureDate;
    }

    /**
     * Resolves the departure by priority: actual, then estimated, then scheduled. A tier counts
     * only when it is non-null, non-empty and not the word null in any case. For example,
     * depActual of NULL with depEstimated set returns the estimate. Returns null when all three
     * fail.
     */
    public String getDepByPriority() {
        if (depActual != null && depActual.length() > 0
                && !depActual.equalsIgnoreCase("null")) {
            return depActual;
        }
        if (depEstimated != null && depEstimated.length() > 0
                && !depEstimated.equalsIgnoreCase("null")) {
            return depEstimated;
        }
        if (depScheduled != null && depScheduled.length() > 0
                && !depScheduled.equalsIgnoreCase("null")) {
            return depScheduled;
        }
        return null;
    }

    /**
     * Arrival counterpart with the same tier order and emptiness rule; getArrScheduled,
     * getArrEstimated and getArrActual compute this same result.
     */
    public String getArrByPriority() {
        if (arrActual != null && arrActual.length() > 0
                && !arrActual.equalsIgnoreCase("null")) {
            return arrActual;
        }
        if (arrEstimated != null && arrEstimated.length() > 0
                && !arrEstimated.equalsIgnoreCase("null")) {
            return arrEstimated;
        }
        if (arrScheduled != null && arrScheduled.length() > 0
                && !arrScheduled.equalsIgnoreCase("null")) {
            return arrScheduled;
        }
        return null;
    }

    // Delayed when the actual or estimated departure is set and differs from the scheduled one
    public boolean isDelayed() {
        // Uses plain case-insensitive string equality against depScheduled. The same instant
        // written in another format counts as a change, and when depScheduled is null any usable
        // actual or estimated value marks the flight delayed. If depActual equals the schedule,
        // the check still goes on to depEstimated.
        if (depActual != null && depActual.length() > 0
                && !depActual.equalsIgnoreCase("null")
                && !depActual.equalsIgnoreCase(depScheduled)) {
            return true;
        }
        return depEstimated != null && depEstimated.length() > 0
                && !depEstimated.equalsIgnoreCase("null")
                && !depEstimated.equalsIgnoreCase(depScheduled);
    }

    /**
     * No-argument form that leaves every field at its initializer, for filling the bean through
     * setters.
     */
    public Flight() {

    }

    /**
     * Joins the operating airline with the formatted flight number. Both come through getters, so
     * the number may be the operating airline's own. A null operating airline is joined as the
     * text null by string concatenation.
     */
    public String getFullFlightNumber() {
        return getOperatingAirline() + ResourceUtils.formatFlightNumber(getFlightNumber());
    }

    /**
     * @param flightStatus the flightStatus to set
     */
    public void setFlightStatus(String flightStatus) {
        this.flightStatus = flightStatus;
    }

    /**
     * @return the cabin
     */
    public String getCabin() {
        return cabin;
    }

    /**
     * @param cabin the cabin to set
     */
    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    /**
     * @return the rbd
     */
    public String getRbdReturnedFromServer() {
        return rbd;
    }

    /**
     * Substitutes the fixed letter T when rbd is null or empty, while getRbdReturnedFromServer
     * returns the stored value unchanged; a stored value of the text null is returned as is here.
     */
    public String getRbd() {
        if (rbd != null && !rbd.equalsIgnoreCase("")) {
            return rbd;
        }
        return "T";
    }

    /**
     * @param rbd the rbd to set
     */
    public void setRbd(String rbd) {
        this.rbd = rbd;
    }

    public String getFareMarketingType() {
        return fareMarketingType;
    }

    /**
     * @param fareMarketingType the fareMarketingType to set
     */
    public void setFareMarketingType(String fareMarketingType) {
        this.fareMarketingType = fareMarketingType;
    }

    /**
     * @return the flightNumber, or the operating airline flight number when that is enabled and set
     */
    public String getFlightNumber() {
        // isOperatingFlightNumberEnabled is checked on every call, so the result follows that
        // global switch. When the switch is on but operatingAirlineFlightNumber is null or empty,
        // the stored flightNumber is returned.
        if (AppUtils.isOperatingFlightNumberEnabled()) {
            if (!TextUtils.isEmpty(operatingAirlineFlightNumber)) {
                return operatingAirlineFlightNumber;
            } else {
                return flightNumber;
            }
        } else {
            return flightNumber;
        }
    }

    /**
     * @param flightNumber the flightNumber to set
     */
    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    /**
     * @return the equipment
     */
    public String getEquipment() {
        return equipment;
    }

    /**
     * @param equipment the equipment to set
     */
    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    /**
     * @return the depScheduled
     */
    public String getDepScheduled() {
        return depScheduled;
    }

    /**
     * @param depScheduled the depScheduled to set
     */
    public void setDepScheduled(String depScheduled) {
        // Storing the string also parses it into depDate, and a trailing Z is not rewritten first.
        // A parseable value sets depDate and depDateInMilliSec to its time. An unparseable one
        // sets depDate to whatever parseDate returns, and if that is null the millisecond value
        // keeps its old value. Passing null changes neither field.
        this.depScheduled = depScheduled;
        if (depScheduled != null) {
            setDepDate(AppUtils.parseDate(depScheduled, "yyyy-MM-dd'T'HH:mm:ss.SSS"));
            if (getDepDate() != null) {
                setDepDateInMilliSec(getDepDate().getTime());
            }
        }
    }

    /**
     * @return the best available arrival time: actual, estimated or scheduled
     */
    public String getArrScheduled() {
        // Returns the priority arrival, actual over estimated over scheduled, exactly like
        // getArrByPriority, rather than the raw arrScheduled string.
        if (arrActual != null && arrActual.length() > 0
                && !arrActual.equalsIgnoreCase("null")) {
            return arrActual;
        }
        if (arrEstimated != null && arrEstimated.length() > 0
                && !arrEstimated.equalsIgnoreCase("null")) {
            return arrEstimated;
        }
        if (arrScheduled != null && arrScheduled.length() > 0
                && !arrScheduled.equalsIgnoreCase("null")) {
            return arrScheduled;
        }
        return null;
    }

    /**
     * @param arrScheduled the arrScheduled to set
     */
    public void setArrScheduled(String arrScheduled) {
        // Like setDepScheduled, fills arrDate and arrDateInMilliSec from the string, with the same
        // handling of null and unparseable input and no Z rewrite.
        this.arrScheduled = arrScheduled;

        if (arrScheduled != null) {
            setArrDate(AppUtils.parseDate(arrScheduled, "yyyy-MM-dd'T'HH:mm:ss.SSS"));
            if (getArrDate() != null) {
                setArrDateInMilliSec(getArrDate().getTime());
            }
        }
    }

    /**
     * @return the best available departure time: actual, estimated or scheduled
     */
    public String getDepEstimated() {

        // Returns the same priority value as getDepByPriority and getDepActual, so a usable
        // depActual is returned in place of the estimate.
        if (depActual != null && depActual.length() > 0
                && !depActual.equalsIgnoreCase("null")) {
            return depActual;
        }
        if (depEstimated != null && depEstimated.length() > 0
                && !depEstimated.equalsIgnoreCase("null")) {
            return depEstimated;
        }
        if (depScheduled != null && depScheduled.length() > 0
                && !depScheduled.equalsIgnoreCase("null")) {
            return depScheduled;
        }
        return null;

    }

    /**
     * @param depEstimated the depEstimated to set
     */
    public void setDepEstimated(String depEstimated) {
        this.depEstimated = depEstimated;
    }

    /**
     * @return the best available departure time: actual, estimated or scheduled
     */
    public String getDepActual() {

        // Falls back to the estimated and then the scheduled departure when depActual is unset, so
        // a non-null result does not mean an actual departure time is known.
        if (depActual != null && depActual.length() > 0
                && !depActual.equalsIgnoreCase("null")) {
            return depActual;
        }
        if (depEstimated != null && depEstimated.length() > 0
                && !depEstimated.equalsIgnoreCase("null")) {
            return depEstimated;
        }
        if (depScheduled != null && depScheduled.length() > 0
                && !depScheduled.equalsIgnoreCase("null")) {
            return depScheduled;
        }
        return null;
    }

    /**
     * @param depActual the depActual to set
     */
    public void setDepActual(String depActual) {
        this.depActual = depActual;
    }

    /**
     * @return the best available arrival time: actual, estimated or scheduled
     */
    public String getArrEstimated() {

        // Same priority result as getArrByPriority; a usable arrActual is returned ahead of the
        // estimate.
        if (arrActual != null && arrActual.length() > 0
                && !arrActual.equalsIgnoreCase("null")) {
            return arrActual;
        }
        if (arrEstimated != null && arrEstimated.length() > 0
                && !arrEstimated.equalsIgnoreCase("null")) {
            return arrEstimated;
        }
        if (arrScheduled != null && arrScheduled.length() > 0
                && !arrScheduled.equalsIgnoreCase("null")) {
            return arrScheduled;
        }
        return null;
    }

    /**
     * @param arrEstimated the arrEstimated to set
     */
    public void setArrEstimated(String arrEstimated) {
        this.arrEstimated = arrEstimated;
    }

    /**
     * @return the best available arrival time: actual, estimated or scheduled
     */
    public String getArrActual() {

        // Falls back to the estimated and scheduled arrival, so a non-null result does not show
        // that an actual arrival time is known.
        if (arrActual != null && arrActual.length() > 0
                && !arrActual.equalsIgnoreCase("null")) {
            return arrActual;
        }
        if (arrEstimated != null && arrEstimated.length() > 0
                && !arrEstimated.equalsIgnoreCase("null")) {
            return arrEstimated;
        }
        if (arrScheduled != null && arrScheduled.length() > 0
                && !arrScheduled.equalsIgnoreCase("null")) {
            return arrScheduled;
        }
        return null;

    }

    /**
     * @param arrActual the arrActual to set
     */
    public void setArrActual(String arrActual) {
        this.arrActual = arrActual;
    }

    /**
     * @return the minutesToScheduledFlightDeparture
     */
    public String getMinutesToScheduledFlightDeparture() {
        return minutesToScheduledFlightDeparture;
    }

    /**
     * @param minutesToScheduledFlightDeparture the minutesToScheduledFlightDeparture to set
     */
    public void setMinutesToScheduledFlightDeparture(
            String minutesToScheduledFlightDeparture) {
        this.minutesToScheduledFlightDeparture = minutesToScheduledFlightDeparture;
    }

    /**
     * @return the seatsAvailable
     */
    public int getSeatsAvailable() {
        return seatsAvailable;
    }

    /**
     * @param seatsAvailable the seatsAvailable to set
     */
    public void setSeatsAvailable(int seatsAvailable) {
        this.seatsAvailable = seatsAvailable;
    }

    /**
     * Picks the first usable code in the order marketing airline, operating airline, airlineCode.
     * TextUtils.isEmpty covers null and empty, and the text null in any case is also skipped. For
     * example, marketingAirline null and operatingAirline NULL fall through to airlineCode. With
     * none usable, returns the operator_code string resource from the application instance.
     */
    public String getAvailableAirline() {
        if (!(TextUtils.isEmpty(marketingAirline)) && !(marketingAirline.equalsIgnoreCase("null")))
            return marketingAirline;
        else if (!(TextUtils.isEmpty(operatingAirline)) && !(operatingAirline.equalsIgnoreCase("null")))
            return operatingAirline;
        else if (!(TextUtils.isEmpty(airlineCode)) && !(airlineCode.equalsIgnoreCase("null")))
            return airlineCode;
        else
            return AppController.getInstance().getString(R.string.operator_code);

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving one
     * on either side shifts every later read and corrupts the object. Field initializers run first
     * and every value read here overwrites them. Values go straight into fields, so
     * setDepScheduled and setArrScheduled do not run and the dates come from their own parcel
     * slots.
     */
    public Flight(Parcel in) {
        flightNumber = in.readString();
        departureAirport = (Airport) in.readValue(Airport.class.getClassLoader());
        arrivalAirport = (Airport) in.readValue(Airport.class.getClassLoader());
        marketingAirline = in.readString();
        airlineCode = in.readString();
        operatingAirline = in.readString();
        equipment = in.readString();
        flightRPH = in.readString();
        status = in.readString();
        depScheduled = in.readString();
        arrScheduled = in.readString();
        depEstimated = in.readString();
        depActual = in.readString();
        arrEstimated = in.readString();
        arrActual = in.readString();
        cabin = in.readString();
        fareMarketingType = in.readString();
        rbd = in.readString();
        minutesToScheduledFlightDeparture = in.readString();
        durationMinutes = in.readInt();
        seatsAvailable = in.readInt();
        // A marker byte of 1 precedes a written list; any other value leaves comments null rather
        // than empty.
        if (in.readByte() == 0x01) {
            comments = new ArrayList<>();
            in.readList(comments, String.class.getClassLoader());
        } else {
            comments = null;
        }
        flightStatus = in.readString();
        boardingDateTime = in.readString();
        dcsFlightStatus = in.readInt();
        frequentFlyerNbr = in.readString();
        frequentFlyerProgram = in.readString();
        frequentFlyerLevel = in.readString();
        checkedInStatus = in.readInt();
        resBookDesigCode = in.readString();
        apiRequired = in.readByte() != 0x00;
        flightSequenceNumber = in.readString();
        passengerSequenceNumber = in.readString();
        closed = in.readByte() != 0x00;
        seatNumber = in.readString();
        checkedIn = in.readByte() != 0x00;
        boarded = in.readByte() != 0x00;
        eligibleForEticketing = in.readByte() != 0x00;
        equipmentName = in.readString();
        inhibitBarcode = in.readByte() != 0x00;
        mobileBPSupported = in.readByte() != 0x00;
        cabinClassName = in.readString();
        stopQuantity = in.readString();
        if (in.readByte() == 0x01) {
            bookingClassAvails = new ArrayList<>();
            in.readList(bookingClassAvails, BookingClassAvail.class.getClassLoader());
        } else {
            bookingClassAvails = null;
        }
        readableDepatureDateScheduled = in.readString();
        readableArrivalDateScheduled = in.readString();
        secureFlightIndicator = in.readString();
        // -1 marks a Date that was null at write time; any other value, including 0, becomes a
        // Date.
        long tmpDepDate = in.readLong();
        depDate = tmpDepDate != -1 ? new Date(tmpDepDate) : null;
        long tmpArrDate = in.readLong();
        arrDate = tmpArrDate != -1 ? new Date(tmpArrDate) : null;
        depDateInMilliSec = in.readLong();
        arrDateInMilliSec = in.readLong();
        mealIndicator = in.readString();
        allowedSsrs = (HashMap) in.readValue(HashMap.class.getClassLoader());
        barcodeData = in.readString();
        checkinOption = (CheckinOption) in.readValue(CheckinOption.class.getClassLoader());
        arrDateTime = in.readString();
        depDateTime = in.readString();
        fareClass = in.readString();
        flightCarrier = in.readString();
        destination = in.readString();
        origin = in.readString();
        boardingPass = (BoardingPass) in.readValue(BoardingPass.class.getClassLoader());
        isDirectFlight = in.readByte() != 0x00;
        paxETicketForThisFlight = in.readString();
        forceDisableCheckInAttempt = in.readByte() != 0x00;
        operatingAirlineFlightNumber = in.readString();
        operatingAirlineName = in.readString();
        originalFlightNo = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract that the Parcel constructor reads back; keep both
     * sequences in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flightNumber);
        dest.writeValue(departureAirport);
        dest.writeValue(arrivalAirport);
        dest.writeString(marketingAirline);
        dest.writeString(airlineCode);
        dest.writeString(operatingAirline);
        dest.writeString(equipment);
        dest.writeString(flightRPH);
        dest.writeString(status);
        dest.writeString(depScheduled);
        dest.writeString(arrScheduled);
        dest.writeString(depEstimated);
        dest.writeString(depActual);
        dest.writeString(arrEstimated);
        dest.writeString(arrActual);
        dest.writeString(cabin);
        dest.writeString(fareMarketingType);
        dest.writeString(rbd);
        dest.writeString(minutesToScheduledFlightDeparture);
        dest.writeInt(durationMinutes);
        dest.writeInt(seatsAvailable);
        // A null list is marked with 0 and no list data follows, which tells the reader not to
        // call readList.
        if (comments == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(comments);
        }
        dest.writeString(flightStatus);
        dest.writeString(boardingDateTime);
        dest.writeInt(dcsFlightStatus);
        dest.writeString(frequentFlyerNbr);
        dest.writeString(frequentFlyerProgram);
        dest.writeString(frequentFlyerLevel);
        dest.writeInt(checkedInStatus);
        dest.writeString(resBookDesigCode);
        dest.writeByte((byte) (apiRequired ? 0x01 : 0x00));
        dest.writeString(flightSequenceNumber);
        dest.writeString(passengerSequenceNumber);
        dest.writeByte((byte) (closed ? 0x01 : 0x00));
        dest.writeString(seatNumber);
        dest.writeByte((byte) (checkedIn ? 0x01 : 0x00));
        dest.writeByte((byte) (boarded ? 0x01 : 0x00));
        dest.writeByte((byte) (eligibleForEticketing ? 0x01 : 0x00));
        dest.writeString(equipmentName);
        dest.writeByte((byte) (inhibitBarcode ? 0x01 : 0x00));
        dest.writeByte((byte) (mobileBPSupported ? 0x01 : 0x00));
        dest.writeString(cabinClassName);
        dest.writeString(stopQuantity);
        if (bookingClassAvails == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(bookingClassAvails);
        }
        dest.writeString(readableDepatureDateScheduled);
        dest.writeString(readableArrivalDateScheduled);
        dest.writeString(secureFlightIndicator);
        // Null Dates are written as -1 to match the check in the Parcel constructor. The
        // millisecond fields that follow are written separately and can hold older values than the
        // Dates.
        dest.writeLong(depDate != null ? depDate.getTime() : -1L);
        dest.writeLong(arrDate != null ? arrDate.getTime() : -1L);
        dest.writeLong(depDateInMilliSec);
        dest.writeLong(arrDateInMilliSec);
        dest.writeString(mealIndicator);
        dest.writeValue(allowedSsrs);
        dest.writeString(barcodeData);
        dest.writeValue(checkinOption);
        dest.writeString(arrDateTime);
        dest.writeString(depDateTime);
        dest.writeString(fareClass);
        dest.writeString(flightCarrier);
        dest.writeString(destination);
        dest.writeString(origin);
        dest.writeValue(boardingPass);
        dest.writeByte((byte) (isDirectFlight ? 0x01 : 0x00));
        dest.writeString(paxETicketForThisFlight);
        dest.writeByte((byte) (forceDisableCheckInAttempt ? 0x01 : 0x00));
        dest.writeString(operatingAirlineFlightNumber);
        dest.writeString(operatingAirlineName);
        dest.writeString(originalFlightNo);
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * @param closed the closed to set
     */
    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /**
     * @return the checkedInStatus
     */
    public int getCheckedInStatus() {
        return checkedInStatus;
    }

    /**
     * @param checkedInStatus the checkedInStatus to set
     */
    public void setCheckedInStatus(int checkedInStatus) {
        this.checkedInStatus = checkedInStatus;
    }

    /**
     * @return the passengerSequenceNumber
     */
    public String getPassengerSequenceNumber() {
        return passengerSequenceNumber;
    }

    /**
     * @param passengerSequenceNumber the passengerSequenceNumber to set
     */
    public void setPassengerSequenceNumber(String passengerSequenceNumber) {
        this.passengerSequenceNumber = passengerSequenceNumber;
    }

    /**
     * @return the flightSequenceNumber
     */
    public String getFlightSequenceNumber() {
        return flightSequenceNumber;
    }

    /**
     * @param flightSequenceNumber the flightSequenceNumber to set
     */
    public void setFlightSequenceNumber(String flightSequenceNumber) {
        this.flightSequenceNumber = flightSequenceNumber;
    }

    /**
     * @return the boarded
     */
    public boolean isBoarded() {
        return boarded;
    }

    /**
     * @param boarded the boarded to set
     */
    public void setBoarded(boolean boarded) {
        this.boarded = boarded;
    }

    /**
     * @return the checkedIn
     */
    public boolean isCheckedIn() {
        return checkedIn;
    }

    /**
     * @param checkedIn the checkedIn to set
     */
    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    /**
     * @return the boardingDateTime
     */
    public String getBoardingDateTime() {
        return boardingDateTime;
    }

    /**
     * @param boardingDateTime the boardingDateTime to set
     */
    public void setBoardingDateTime(String boardingDateTime) {
        this.boardingDateTime = boardingDateTime;
    }

    /**
     * @return the dcsFlightStatus
     */
    public int getDcsFlightStatus() {
        return dcsFlightStatus;
    }

    /**
     * @param dcsFlightStatus the dcsFlightStatus to set
     */
    public void setDcsFlightStatus(int dcsFlightStatus) {
        this.dcsFlightStatus = dcsFlightStatus;
    }

    /**
     * @return the seatNumber
     */
    public String getSeatNumber() {
        return seatNumber;
    }

    /**
     * @param seatNumber the seatNumber to set
     */
    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }


    /**
     * @return the frequentFlyerNbr
     */
    public String getFrequentFlyerNbr() {
        return frequentFlyerNbr;
    }

    /**
     * @param frequentFlyerNbr the frequentFlyerNbr to set
     */
    public void setFrequentFlyerNbr(String frequentFlyerNbr) {
        this.frequentFlyerNbr = frequentFlyerNbr;
    }


    /**
     * @return the frequentFlyerProgram
     */
    public String getFrequentFlyerProgram() {
        return frequentFlyerProgram;
    }

    /**
     * @param frequentFlyerProgram the frequentFlyerProgram to set
     */
    public void setFrequentFlyerProgram(String frequentFlyerProgram) {
        this.frequentFlyerProgram = frequentFlyerProgram;
    }

    /**
     * @return the frequentFlyerLevel
     */
    public String getFrequentFlyerLevel() {
        return frequentFlyerLevel;
    }

    /**
     * @param frequentFlyerLevel the frequentFlyerLevel to set
     */
    public void setFrequentFlyerLevel(String frequentFlyerLevel) {
        this.frequentFlyerLevel = frequentFlyerLevel;
    }

    /**
     * @return the resBookDesigCode
     */
    public String getResBookDesigCode() {
        return resBookDesigCode;
    }

    /**
     * @param resBookDesigCode the resBookDesigCode to set
     */
    public void setResBookDesigCode(String resBookDesigCode) {
        this.resBookDesigCode = resBookDesigCode;
    }

    /**
     * @return the apiRequired
     */
    public boolean isApiRequired() {
        return apiRequired;
    }

    /**
     * @param apiRequired the apiRequired to set
     */
    public void setApiRequired(boolean apiRequired) {
        this.apiRequired = apiRequired;
    }

    public BoardingPass getBoardingPass() {
        return boardingPass;
    }

    public void setBoardingPass(BoardingPass boardingPass) {
        this.boardingPass = boardingPass;
    }

    public String getPaxETicketForThisFlight() {
        return paxETicketForThisFlight;
    }

    public void setPaxETicketForThisFlight(String ticketNumber) {
        this.paxETicketForThisFlight = ticketNumber;
    }

    public boolean isForceDisableCheckInAttempt() {
        return forceDisableCheckInAttempt;
    }

    public void setForceDisableCheckInAttempt(boolean forceDisableCheckInAttempt) {
        this.forceDisableCheckInAttempt = forceDisableCheckInAttempt;
    }

    public String getOperatingAirlineFlightNumber() {
        return operatingAirlineFlightNumber;
    }

    /**
     * Stores the number that getFlightNumber prefers when the operating-flight-number switch is
     * on; null or empty counts as unset there.
     */
    public void setOperatingAirlineFlightNumber(String flightNumber) {
        this.operatingAirlineFlightNumber = flightNumber;
    }

    public String getOperatingAirlineName() {
        return operatingAirlineName;
    }

    public void setOperatingAirlineName(String operatingAirlineName) {
        this.operatingAirlineName = operatingAirlineName;
    }

    /**
     * Prints each field's raw stored value, including the separate departure and arrival tiers and
     * flightNumber without the operating-number switch, so the output can differ from what the
     * getters return.
     */
    @Override
    public String toString() {
        return "ThruCheckInFlight{" +
                "flightNumber='" + flightNumber + '\'' +
                ", departureAirport=" + departureAirport +
                ", arrivalAirport=" + arrivalAirport +
                ", marketingAirline='" + marketingAirline + '\'' +
                ", airlineCode='" + airlineCode + '\'' +
                ", operatingAirline='" + operatingAirline + '\'' +
                ", equipment='" + equipment + '\'' +
                ", flightRPH='" + flightRPH + '\'' +
                ", depScheduled='" + depScheduled + '\'' +
                ", arrScheduled='" + arrScheduled + '\'' +
                ", depEstimated='" + depEstimated + '\'' +
                ", depActual='" + depActual + '\'' +
                ", arrEstimated='" + arrEstimated + '\'' +
                ", arrActual='" + arrActual + '\'' +
                ", cabin='" + cabin + '\'' +
                ", fareMarketingType='" + fareMarketingType + '\'' +
                ", rbd='" + rbd + '\'' +
                ", minutesToScheduledFlightDeparture='" + minutesToScheduledFlightDeparture + '\'' +
                ", durationMinutes=" + durationMinutes +
                ", seatsAvailable=" + seatsAvailable +
                ", comments=" + comments +
                ", flightStatus='" + flightStatus + '\'' +
                ", boardingDateTime='" + boardingDateTime + '\'' +
                ", dcsFlightStatus=" + dcsFlightStatus +
                ", frequentFlyerNbr='" + frequentFlyerNbr + '\'' +
                ", frequentFlyerProgram='" + frequentFlyerProgram + '\'' +
                ", frequentFlyerLevel='" + frequentFlyerLevel + '\'' +
                ", checkedInStatus=" + checkedInStatus +
                ", resBookDesigCode='" + resBookDesigCode + '\'' +
                ", apiRequired=" + apiRequired +
                ", flightSequenceNumber='" + flightSequenceNumber + '\'' +
                ", passengerSequenceNumber='" + passengerSequenceNumber + '\'' +
                ", closed=" + closed +
                ", seatNumber='" + seatNumber + '\'' +
                ", checkedIn=" + checkedIn +
                ", boarded=" + boarded +
                ", eligibleForEticketing=" + eligibleForEticketing +
                ", equipmentName='" + equipmentName + '\'' +
                ", inhibitBarcode=" + inhibitBarcode +
                ", mobileBPSupported=" + mobileBPSupported +
                ", cabinClassName='" + cabinClassName + '\'' +
                ", stopQuantity='" + stopQuantity + '\'' +
                ", bookingClassAvails=" + bookingClassAvails +
                ", readableDepatureDateScheduled='" + readableDepatureDateScheduled + '\'' +
                ", readableArrivalDateScheduled='" + readableArrivalDateScheduled + '\'' +
                ", secureFlightIndicator='" + secureFlightIndicator + '\'' +
                ", depDate=" + depDate +
                ", arrDate=" + arrDate +
                ", depDateInMilliSec=" + depDateInMilliSec +
                ", arrDateInMilliSec=" + arrDateInMilliSec +
                ", mealIndicator='" + mealIndicator + '\'' +
                ", allowedSsrs=" + allowedSsrs +
                ", barcodeData='" + barcodeData + '\'' +
                ", checkinOption=" + checkinOption +
                ", arrDateTime='" + arrDateTime + '\'' +
                ", depDateTime='" + depDateTime + '\'' +
                ", fareClass='" + fareClass + '\'' +
                ", flightCarrier='" + flightCarrier + '\'' +
                ", destination='" + destination + '\'' +
                ", origin='" + origin + '\'' +
                ", boardingPass=" + boardingPass +
                ", isDirectFlight=" + isDirectFlight +
                ", paxETicketForThisFlight='" + paxETicketForThisFlight + '\'' +
                ", forceDisableCheckInAttempt=" + forceDisableCheckInAttempt +
                ", operatingAirlineFlightNumber=" + operatingAirlineFlightNumber +
                ", operatingAirlineName=" + operatingAirlineName +
                ", originalFlightNo=" + originalFlightNo +
                '}';
    }

    /**
     * Kept apart from flightNumber and not read by getFlightNumber; it is the last field in the
     * parcel.
     */
    public String getOriginalFlightNo() {
        return originalFlightNo;
    }

    public void setOriginalFlightNo(String originalFlightNo) {
        this.originalFlightNo = originalFlightNo;
    }

}
