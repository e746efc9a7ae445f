/*
 * Holds the mutable state of one flight-booking session: search inputs (airports, dates, cabin,
 * traveller counts), chosen outbound, return and multi-city options, special-service request
 * lists, seat requests, passengers, price, GST and payment details. Most members are plain
 * accessors. A few derive values: getCabin and getPassengers fill themselves lazily from app-wide
 * singletons, isDomestic inspects airports, and setSeatRequests merges rather than replaces. The
 * object can be copied three ways (Java serialization, shallow clone, Android Parcel). The Parcel
 * path depends on writeToParcel and the Parcel constructor handling fields in exactly the same
 * order.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.customviews.BookFlightTopView.FlightType;
import aero.developer.itravel.foo.objects.booking.PaymentTypeInfo;
import aero.developer.itravel.foo.objects.multicity.RepriceResponse;
import aero.developer.itravel.foo.objects.profile.Passenger;
import aero.developer.itravel.foo.objects.reservation.GSTInfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The Serializable path covers every non-transient field automatically, while the Parcelable path
 * carries only what writeToParcel lists explicitly, so a new field has to be added to both parcel
 * methods separately.
 */
public class BookingSession implements Serializable, Cloneable, Parcelable {
    /**
     * Pinned so Java serialization does not derive an id from the class shape; changing it makes
     * instances serialized under the old id fail to deserialize.
     */
    private static final long serialVersionUID = 3324984182743382979L;
    /**
     * May hold a negative value through setCabinNumber; getCabinNumber reports any negative as 0.
     */
    private int cabinNumber = 0;
    /**
     * Left null or empty until set, in which case getCabin fills it with the first configured
     * cabin class and keeps it.
     */
    private String cabin;
    /**
     * Cached traveller total, written by setUserCount or recomputed by
     * calculateCountOfUserTypesV2; it is not updated when an individual count setter is called.
     */
    private int userCount = 1;
    private AdditionalInfo additionalInfo;
    private String lastFromCountryCode = "";
    private String lastToCountryCode = "";
    private Calendar depDate;
    private Calendar arrDate;
    private boolean backToCalendar = false;
    private OutboundOption outboundOption = null;
    private ReturnOption returnOption = null;
    /**
     * List fields start as empty lists so a fresh session never returns null from their getters;
     * the Parcel constructor can still set them to null when the written flag was 0.
     */
    private List<OutboundOption> multiCityOptions = new ArrayList<>();
    private FlightType flightType;
    private TripPriceInfo price;
    private List<SimpleSSRRequest> mealsSSR = new ArrayList<>();
    private List<SimpleSSRRequest> wheelSSR = new ArrayList<>();
    private Airport depAirport;
    private Airport arrAirport;
    /**
     * Seat choices kept across calls; setSeatRequests replaces entries that match by given name,
     * surname and flight number instead of discarding the whole list.
     */
    private List<PricedSeatRequest> SeatRequests = new ArrayList<>();
    private List<Passenger> selectedPassengers = new ArrayList<>();
    /**
     * Filled from the user profile on first read if null or empty; see getPassengers.
     */
    private List<Passenger> passengers = new ArrayList<>();
    private List<SimpleSSRRequest> transportationSsrs = new ArrayList<>();
    private boolean isConcessionPaxSelected = false;
    private String concessionPaxType;
    private boolean isMilesRedemptionEnabled = false;
    private RepriceResponse multiCityRepriceResponse;
    private boolean isMultiCityFlow;
    private List<GSTInfo> gstInfos = new ArrayList<>();
    private boolean isGstSelected = false;
    private int infantCount;
    /**
     * Kept as Date alongside the Calendar fields depDate and arrDate; the two forms are set and
     * parcelled independently and are not synchronised.
     */
    private Date departureDate;
    private Date originalDepartureDate;
    private Date returnDate;
    private List<Object> multiCity_objectsList;
    private List<Flight> oneWayFlightList;
    private List<Flight> returnFlightList;
    private String certificate;
    private double returnFlightPrice;
    private String promoCode;
    private PaymentTypeInfo paymentTypeInfo;
    private boolean init = false;
    private List<AdapterTravelerInfo> selectedTravelersInfo = new ArrayList<>();
    private int mainUserIndex;
    private int adultCount = 0;
    private int childCount = 0;
    private int youngAdultCount = 0;
    /**
     * These constants appear only in toString and in the parcel, where they are written and then
     * read back and discarded.
     */
    private final int _OK = 0;
    private final int _NOT_OK = -1;
    private final int INFANT_START_AGE = 0, INFANT_END_AGE = 2, CHILD_END_AGE = 12;
    private List<MultiCityRouteObject> multiCityRoutes;
    private double lowestFareOnOutbound = 0;

    public BookingSession() {
    }

    /**
     * Sums the four category counts, stores the sum in userCount and returns it. Example: 2
     * adults, 1 child, 1 infant and 0 young adults give 4. With all counts at 0 the stored value
     * is 0, but getUserCount still reports 1.
     */
    public int calculateCountOfUserTypesV2() {
        return userCount = adultCount + childCount + infantCount + youngAdultCount;
    }

    /**
     * Assigns a new list rather than clearing the old one, so a list obtained earlier from
     * getSeatRequests keeps its entries and is detached from the session.
     */
    public void clearSeatRequests() {
        SeatRequests = new ArrayList<>();
    }

    /**
     * Object.clone copies fields shallowly: lists, Calendars, airports and options are shared
     * between the copy and the original, so mutating one copy's list affects the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }


    public int getAdultCount() {
        return adultCount;
    }


    public Airport getArrAirport() {
        return arrAirport;
    }


    public Calendar getArrDate() {
        return arrDate;
    }


    /**
     * Falls back to the first entry of AppConfig's cabin classes when no cabin is set and caches
     * it in the field. If the config list is null or empty, the field stays unset and null or ""
     * is returned.
     */
    public String getCabin() {
        if (TextUtils.isEmpty(cabin)) {
            List<String> cabinClasses = AppConfig.getInstance().getCabinClasses();
            if (cabinClasses != null && !cabinClasses.isEmpty()) {
                cabin = cabinClasses.get(0);
            }
        }
        return cabin;
    }


    /**
     * Clamps negatives: a stored -1 is reported as 0. Values of 0 and above pass through
     * unchanged.
     */
    public int getCabinNumber() {
        return cabinNumber < 0 ? 0 : cabinNumber;
    }

    public String getCertificate() {
        return certificate;
    }


    public int getChildCount() {
        return childCount;
    }


    public String getConcessionPaxType() {
        return concessionPaxType;
    }

    public Airport getDepAirport() {
        return depAirport;
    }

    public Calendar getDepDate() {
        return depDate;
    }


    public Date getDepartureDate() {
        return departureDate;
    }

    public FlightType getFlightType() {
        return flightType;
    }

    public List<GSTInfo> getGstInfos() {
        return gstInfos;
    }

    public int getInfantCount() {
        return infantCount;
    }


    public String getLastFromCountryCode() {
        return lastFromCountryCode;
    }


    public String getLastToCountryCode() {
        return lastToCountryCode;
    }


    public double getLowestFareOnOutbound() {
        return lowestFareOnOutbound;
    }

    public int getMainUserIndex() {
        return mainUserIndex;
    }


    public List<SimpleSSRRequest> getMealsSSR() {
        return mealsSSR;
    }


    public List<OutboundOption> getMultiCityOptions() {
        return multiCityOptions;
    }


    public RepriceResponse getMultiCityRepriceResponse() {
        return multiCityRepriceResponse;
    }


    public List<MultiCityRouteObject> getMultiCityRoutes() {
        return multiCityRoutes;
    }


    public List<Flight> getOneWayFlightList() {
        return oneWayFlightList;
    }


    public Date getOriginalDepartureDate() {
        return originalDepartureDate;
    }


    public OutboundOption getOutboundOption() {
        return outboundOption;
    }


    /**
     * Lazily loads every passenger from the UserProfile singleton when the field is null or empty.
     * The fetched list is stored, so later calls return that same list instance until
     * setPassengers replaces it. If the profile also has none, it is fetched again on the next
     * call.
     */
    public List<Passenger> getPassengers() {
        if (passengers == null || passengers.isEmpty()) {
            passengers = UserProfile.getInstance().getAllPassengers();
        }
        return passengers;
    }


    /**
     * Creates and keeps a new PaymentTypeInfo on first access, so callers never get null here.
     */
    public PaymentTypeInfo getPaymentTypeInfo() {
        if (paymentTypeInfo == null) {
            paymentTypeInfo = new PaymentTypeInfo();
        }
        return paymentTypeInfo;
    }

    public TripPriceInfo getPrice() {
        return price;
    }


    public String getPromoCode() {
        return promoCode;
    }


    public Date getReturnDate() {
        return returnDate;
    }


    public List<Flight> getReturnFlightList() {
        return returnFlightList;
    }


    public double getReturnFlightPrice() {
        return returnFlightPrice;
    }


    public ReturnOption getReturnOption() {
        return returnOption;
    }


    public List<PricedSeatRequest> getSeatRequests() {
        return SeatRequests;
    }

    public List<Passenger> getSelectedPassengers() {
        return selectedPassengers;
    }

    public List<AdapterTravelerInfo> getSelectedTravelersInfo() {
        return selectedTravelersInfo;
    }


    public List<SimpleSSRRequest> getTransportationSsrs() {
        return transportationSsrs;
    }


    /**
     * A stored total of 0 is reported as 1, so callers dividing by or sizing by the user count
     * always see at least one traveller. Negative values pass through.
     */
    public int getUserCount() {
        return userCount == 0 ? 1 : userCount;
    }


    public List<SimpleSSRRequest> getWheelSSR() {
        return wheelSSR;
    }


    public int getYoungAdultCount() {
        return youngAdultCount;
    }


    /**
     * Returns the fixed serialization id constant, not per-instance state.
     */
    public long getSerialversionuid() {
        return serialVersionUID;
    }


    public List<Object> getmultiCity_objectsList() {
        return multiCity_objectsList;
    }


    public boolean isConcessionPaxSelected() {
        return isConcessionPaxSelected;
    }

    /**
     * A route counts as domestic only when every known airport on it is domestic.
     */
    public boolean isDomestic() {
        // Multi-city mode ignores depAirport and arrAirport and checks each flight of each option.
        // A flight whose airport is null is not treated as international, and an empty option list
        // returns true.
        if (isMultiCityFlow()) {
            for (OutboundOption multiCityOption : multiCityOptions) {
                List<Flight> flights = multiCityOption.getFlights();
                for (Flight flight : flights) {
                    // Returns false at the first departure or arrival airport that is present and
                    // not domestic, skipping the remaining flights.
                    if ((flight.getDepartureAirport() != null && !flight.getDepartureAirport().isDomesticAirport())
                            || (flight.getArrivalAirport() != null && !flight.getArrivalAirport().isDomesticAirport()))
                        return false;
                }
            }
            return true;
        } else {
            // Outside multi-city mode, both endpoints must be set. A missing airport makes the
            // trip non-domestic, unlike the multi-city branch where null airports are skipped.
            return depAirport != null && arrAirport != null && depAirport.isDomesticAirport() && arrAirport.isDomesticAirport();
        }
    }

    public boolean isGstSelected() {
        return isGstSelected;
    }

    public boolean isInit() {
        return init;
    }


    public boolean isMilesRedemptionEnabled() {
        return isMilesRedemptionEnabled;
    }

    public boolean isMultiCityFlow() {
        return isMultiCityFlow;
    }

    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }


    public void setArrAirport(Airport airportArr) {
        this.arrAirport = airportArr;
    }


    public void setArrDate(Calendar arrDate) {
        this.arrDate = arrDate;
    }


    /**
     * Wraps a Date in a new Calendar that uses the default time zone and locale; a null argument
     * clears arrDate instead of leaving the old value.
     */
    public void setArrDateObject(Date arrDate) {
        this.arrDate = arrDate != null ? Calendar.getInstance() : null;
        if (this.arrDate != null) this.arrDate.setTime(arrDate);
    }


    public void setCabin(String cabin) {
        this.cabin = cabin;
    }


    public void setCabinNumber(int cabinNumber) {
        this.cabinNumber = cabinNumber;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }


    public void setConcessionPaxSelected(boolean isConcessionPaxSelected) {
        this.isConcessionPaxSelected = isConcessionPaxSelected;
    }


    public void setConcessionPaxType(String concessionPaxType) {
        this.concessionPaxType = concessionPaxType;
    }


    public void setDepAirport(Airport airportDep) {
        this.depAirport = airportDep;
    }


    public void setDepDate(Calendar depDate) {
        this.depDate = depDate;
    }


    /**
     * Same conversion as setArrDateObject: a non-null Date becomes a fresh default-zone Calendar
     * holding that instant, and null clears depDate.
     */
    public void setDepDateObject(Date depDate) {
        this.depDate = depDate != null ? Calendar.getInstance() : null;
        if (this.depDate != null) this.depDate.setTime(depDate);
    }


    public void setDepartureDate(Date departureDate) {
        this.departureDate = departureDate;
    }

    public void setFlightType(FlightType flightType) {
        this.flightType = flightType;
    }

    public void setGstInfos(List<GSTInfo> gstInfos) {
        this.gstInfos = gstInfos;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public void setIsGstSelected(boolean isGstSelected) {
        this.isGstSelected = isGstSelected;
    }

    public void setLastFromCountryCode(String lastFromCountryCode) {
        this.lastFromCountryCode = lastFromCountryCode;
    }


    public void setLastToCountryCode(String lastToCountryCode) {
        this.lastToCountryCode = lastToCountryCode;
    }


    public void setLowestFareOnOutbound(double lowestFareOnOutbound) {
        this.lowestFareOnOutbound = lowestFareOnOutbound;
    }

    public void setMainUserIndex(int mainUserIndex) {
        this.mainUserIndex = mainUserIndex;
    }


    public void setMealsSSR(List<SimpleSSRRequest> mealsSSR) {
        this.mealsSSR = mealsSSR;
    }


    public void setMilesRedemptionEnabled(boolean isMilesRedemptionEnabled) {
        this.isMilesRedemptionEnabled = isMilesRedemptionEnabled;
    }


    public void setMultiCityFlow(boolean isMultiCityFlow) {
        this.isMultiCityFlow = isMultiCityFlow;
    }


    public void setMultiCityOptions(List<OutboundOption> multiCityOptions) {
        this.multiCityOptions = multiCityOptions;
    }


    public void setMultiCityRepriceResponse(RepriceResponse multiCityRepriceResponse) {
        this.multiCityRepriceResponse = multiCityRepriceResponse;
    }


    public void setMultiCityRoutes(List<MultiCityRouteObject> multiCityRoutes) {
        this.multiCityRoutes = multiCityRoutes;
    }


    public void setOneWayFlightList(List<Flight> oneWayFlightList) {
        this.oneWayFlightList = oneWayFlightList;
    }


    public void setOriginalDepartureDate(Date originalDepartureDate) {
        this.originalDepartureDate = originalDepartureDate;
    }


    public void setOutboundOption(OutboundOption outboundOption) {
        this.outboundOption = outboundOption;

    }


    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }


    public void setPaymentTypeInfo(PaymentTypeInfo paymentTypeInfo) {
        this.paymentTypeInfo = paymentTypeInfo;
    }

    public void setPrice(TripPriceInfo price) {
        this.price = price;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }


    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }


    public void setReturnFlightList(List<Flight> returnFlightList) {
        this.returnFlightList = returnFlightList;
    }


    public void setReturnFlightPrice(double returnFlightPrice) {
        this.returnFlightPrice = returnFlightPrice;
    }


    public void setReturnOption(ReturnOption returnOption) {
        this.returnOption = returnOption;
    }


    /**
     * Merges incoming seat requests into the stored list. Each stored entry whose given name,
     * surname and flight number all equal (ignoring case) those of some incoming entry is removed,
     * then every incoming entry is appended. Example: stored [A/101, B/101, A/202] with incoming
     * [a/101] removes index 0 and leaves [B/101, A/202, a/101].
     */
    public void setSeatRequests(List<PricedSeatRequest> seatRequest) {
        // Collects indexes into the stored list, in ascending order, of entries to drop.
        List<Integer> list = new ArrayList<>();
        if (!SeatRequests.isEmpty()) {
            for (int i = 0; i < SeatRequests.size(); i++) {
                if (!seatRequest.isEmpty()) {
                    for (int j = 0; j < seatRequest.size(); j++) {
                        // Stops at the first incoming match, so each stored index is added at most
                        // once even if the incoming list repeats a traveller and flight.
                        if (SeatRequests.get(i).getGivenName().equalsIgnoreCase(seatRequest.get(j).getGivenName()) && SeatRequests.get(i).getSurname().equalsIgnoreCase(seatRequest.get(j).getSurname()) && SeatRequests.get(i).getFlightNumber().equalsIgnoreCase(seatRequest.get(j).getFlightNumber())) {
                            list.add(i);
                            break;
                        }
                    }
                }
            }
        }
        // Removing from the highest index down keeps the remaining lower indexes valid; removing
        // in ascending order would shift later entries and delete the wrong ones.
        Collections.reverse(list);
        for (int i : list) {
            // The loop variable is an unboxed int, so this calls remove(int index), not
            // remove(Object); an Integer here would try to remove an element equal to the number.
            SeatRequests.remove(i);
        }
        // Incoming entries are appended in their own order, including any duplicates among
        // themselves.
        SeatRequests.addAll(seatRequest);
    }

    public void setSelectedPassengers(List<Passenger> selectedPass) {
        this.selectedPassengers = selectedPass;
    }

    public void setSelectedTravelersInfo(List<AdapterTravelerInfo> selectedTravelersInfo) {
        this.selectedTravelersInfo = selectedTravelersInfo;
    }

    public void setTransportationSsrs(List<SimpleSSRRequest> transportationSsrs) {
        this.transportationSsrs = transportationSsrs;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setWheelSSR(List<SimpleSSRRequest> wheelSSR) {
        this.wheelSSR = wheelSSR;
    }

    public void setYoungAdultCount(int youngAdultCount) {
        this.youngAdultCount = youngAdultCount;
    }

    public void setmultiCity_objectsList(List<Object> multiCity_objectsList) {
        this.multiCity_objectsList = multiCity_objectsList;
    }

    /**
     * Concatenates every field, including the constant values and nested objects' own toString
     * output, so its length grows with the list contents.
     */
    @Override
    public String toString() {
        return "BookingSession{" + "multiCityRoutes="
                + multiCityRoutes + ", flightType="
                + flightType + ", init=" + init + ", cabin='" + cabin
                + '\'' + ", cabinNumber=" + cabinNumber
                + ", userCount=" + userCount
                + ", selectedTravelersInfo=" + selectedTravelersInfo
                + ", mainUserIndex=" + mainUserIndex + ", adultCount="
                + adultCount + ", childCount=" + childCount
                + ", infantCount=" + infantCount + ", youngAdultCount="
                + youngAdultCount + ", _OK=" + _OK + ", _NOT_OK="
                + _NOT_OK + ", INFANT_START_AGE=" + INFANT_START_AGE
                + ", INFANT_END_AGE=" + INFANT_END_AGE + ", CHILD_END_AGE="
                + CHILD_END_AGE + ", additionalInfo=" + additionalInfo
                + ", lastFromCountryCode='" + lastFromCountryCode + '\''
                + ", lastToCountryCode='" + lastToCountryCode + '\''
                + ", depDate=" + depDate + ", arrDate=" + arrDate
                + ", backToCalendar=" + backToCalendar + ", outboundOption="
                + outboundOption + ", returnOption=" + returnOption
                + ", multiCityOptions=" + multiCityOptions + ", price="
                + price + ", mealsSSR=" + mealsSSR + ", wheelSSR="
                + wheelSSR + ", depAirport=" + depAirport + ", arrAirport="
                + arrAirport + ", SeatRequests=" + SeatRequests
                + ", selectedPassengers=" + selectedPassengers
                + ", passengers=" + passengers + ", transportationSsrs="
                + transportationSsrs + ", isConcessionPaxSelected="
                + isConcessionPaxSelected + ", concessionPaxType='"
                + concessionPaxType + '\'' + ", isMilesRedemptionEnabled="
                + isMilesRedemptionEnabled + ", multiCityRepriceResponse="
                + multiCityRepriceResponse + ", isMultiCityFlow="
                + isMultiCityFlow + ", gstInfos=" + gstInfos
                + ", isGstSelected=" + isGstSelected + ", departureDate="
                + departureDate + ", originalDepartureDate="
                + originalDepartureDate + ", returnDate=" + returnDate
                + ", multiCity_objectsList=" + multiCity_objectsList
                + ", oneWayFlightList=" + oneWayFlightList
                + ", returnFlightList=" + returnFlightList
                + ", certificate='" + certificate + '\''
                + ", returnFlightPrice=" + returnFlightPrice
                + ", promoCode='" + promoCode + '\'' + ", paymentTypeInfo="
                + paymentTypeInfo + ", lowestFareOnOutbound="
                + lowestFareOnOutbound + '}';
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back in exactly the same
     * order; inserting, removing or reordering one write without the matching read misaligns every
     * field after it. paymentTypeInfo is the one field not written, so a session rebuilt from a
     * parcel creates a new PaymentTypeInfo on its first getPaymentTypeInfo call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is preceded by a flag byte: 0 for null with nothing else written, 1 followed
        // by the list, so the reader can restore null distinctly from an empty list.
        if (multiCityRoutes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(multiCityRoutes);
        }
        // writeValue records the value's type along with it and accepts null, so these object
        // fields need no separate null flag.
        dest.writeValue(this.flightType);
        dest.writeByte((byte) (this.init ? 1 : 0));
        dest.writeString(this.cabin);
        dest.writeInt(this.cabinNumber);
        dest.writeInt(this.userCount);
        if (selectedTravelersInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(selectedTravelersInfo);
        }
        dest.writeInt(this.mainUserIndex);
        dest.writeInt(this.adultCount);
        dest.writeInt(this.childCount);
        dest.writeInt(this.infantCount);
        dest.writeInt(this.youngAdultCount);
        // Constants are written to keep the layout stable; the reader consumes these five ints
        // without assigning them.
        dest.writeInt(this._OK);
        dest.writeInt(this._NOT_OK);
        dest.writeInt(this.INFANT_START_AGE);
        dest.writeInt(this.INFANT_END_AGE);
        dest.writeInt(this.CHILD_END_AGE);
        dest.writeValue(this.additionalInfo);
        dest.writeString(this.lastFromCountryCode);
        dest.writeString(this.lastToCountryCode);
        // Calendars travel through writeValue as whole objects rather than as millisecond values,
        // unlike the Date fields further down.
        dest.writeValue(this.depDate);
        dest.writeValue(this.arrDate);
        dest.writeByte((byte) (this.backToCalendar ? 1 : 0));
        dest.writeValue(this.outboundOption);
        dest.writeValue(this.returnOption);
        if (multiCityOptions == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(multiCityOptions);
        }
        dest.writeValue(this.price);
        if (mealsSSR == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(mealsSSR);
        }
        if (wheelSSR == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(wheelSSR);
        }
        dest.writeValue(this.depAirport);
        dest.writeValue(this.arrAirport);
        if (SeatRequests == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(SeatRequests);
        }
        if (selectedPassengers == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(selectedPassengers);
        }
        if (passengers == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(passengers);
        }
        if (transportationSsrs == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(transportationSsrs);
        }
        dest.writeByte((byte) (this.isConcessionPaxSelected ? 1 : 0));
        dest.writeString(this.concessionPaxType);
        dest.writeString(this.promoCode);
        dest.writeByte((byte) (this.isMilesRedemptionEnabled ? 1 : 0));
        dest.writeValue(this.multiCityRepriceResponse);
        dest.writeByte((byte) (this.isMultiCityFlow ? 1 : 0));
        if (gstInfos == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(gstInfos);
        }
        dest.writeByte((byte) (this.isGstSelected ? 1 : 0));
        // Dates are written as epoch milliseconds with -1 marking null, so a Date whose time is
        // exactly -1 ms would read back as null.
        dest.writeLong(this.departureDate != null ? this.departureDate.getTime() : -1L);
        dest.writeLong(this.originalDepartureDate != null ? this.originalDepartureDate.getTime() : -1L);
        dest.writeLong(this.returnDate != null ? this.returnDate.getTime() : -1L);
        if (multiCity_objectsList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(multiCity_objectsList);
        }
        if (oneWayFlightList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(oneWayFlightList);
        }
        if (returnFlightList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(returnFlightList);
        }
        // certificate, returnFlightPrice and lowestFareOnOutbound come last; new fields appended
        // here must also be appended at the end of the Parcel constructor.
        dest.writeString(this.certificate);
        dest.writeDouble(this.returnFlightPrice);
        dest.writeDouble(this.lowestFareOnOutbound);
    }

    /**
     * Android uses this creator to rebuild sessions from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<BookingSession> CREATOR = new Creator<BookingSession>() {
        @Override
        public BookingSession createFromParcel(Parcel source) {
            return new BookingSession(source);
        }

        @Override
        public BookingSession[] newArray(int size) {
            return new BookingSession[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step. Each flag byte decides whether a list is rebuilt into a
     * new ArrayList or set to null, and each readValue needs a class loader able to resolve the
     * stored type.
     */
    @SuppressWarnings("unchecked")
    public BookingSession(Parcel in) {
        if (in.readByte() == 1) {
            multiCityRoutes = new ArrayList<MultiCityRouteObject>();
            in.readList(multiCityRoutes, MultiCityRouteObject.class.getClassLoader());
        } else {
            // Assigns null explicitly, overriding the empty list from the field initializer, so a
            // field that was null when written stays null.
            multiCityRoutes = null;
        }
        this.flightType = (FlightType) in.readValue(FlightType.class.getClassLoader());
        this.init = in.readByte() != 0;
        this.cabin = in.readString();
        this.cabinNumber = in.readInt();
        this.userCount = in.readInt();
        if (in.readByte() == 1) {
            selectedTravelersInfo = new ArrayList<AdapterTravelerInfo>();
            in.readList(selectedTravelersInfo, AdapterTravelerInfo.class.getClassLoader());
        } else {
            selectedTravelersInfo = null;
        }
        this.mainUserIndex = in.readInt();
        this.adultCount = in.readInt();
        this.childCount = in.readInt();
        this.infantCount = in.readInt();
        this.youngAdultCount = in.readInt();
        // skip the constant values written by writeToParcel
        in.readInt();
        in.readInt();
        in.readInt();
        in.readInt();
        in.readInt();
        this.additionalInfo = (AdditionalInfo) in.readValue(AdditionalInfo.class.getClassLoader());
        this.lastFromCountryCode = in.readString();
        this.lastToCountryCode = in.readString();
        // The cast relies on the writer having stored a Calendar or null at this position; any
        // change in order upstream makes this cast fail at runtime.
        this.depDate = (Calendar) in.readValue(Calendar.class.getClassLoader());
        this.arrDate = (Calendar) in.readValue(Calendar.class.getClassLoader());
        this.backToCalendar = in.readByte() != 0;
        this.outboundOption = (OutboundOption) in.readValue(OutboundOption.class.getClassLoader());
        this.returnOption = (ReturnOption) in.readValue(ReturnOption.class.getClassLoader());
        if (in.readByte() == 1) {
            multiCityOptions = new ArrayList<OutboundOption>();
            in.readList(multiCityOptions, OutboundOption.class.getClassLoader());
        } else {
            multiCityOptions = null;
        }
        this.price = (TripPriceInfo) in.readValue(TripPriceInfo.class.getClassLoader());
        if (in.readByte() == 1) {
            mealsSSR = new ArrayList<SimpleSSRRequest>();
            in.readList(mealsSSR, SimpleSSRRequest.class.getClassLoader());
        } else {
            mealsSSR = null;
        }
        if (in.readByte() == 1) {
            wheelSSR = new ArrayList<SimpleSSRRequest>();
            in.readList(wheelSSR, SimpleSSRRequest.class.getClassLoader());
        } else {
            wheelSSR = null;
        }
        this.depAirport = (Airport) in.readValue(Airport.class.getClassLoader());
        this.arrAirport = (Airport) in.readValue(Airport.class.getClassLoader());
        if (in.readByte() == 1) {
            SeatRequests = new ArrayList<PricedSeatRequest>();
            in.readList(SeatRequests, PricedSeatRequest.class.getClassLoader());
        } else {
            SeatRequests = null;
        }
        if (in.readByte() == 1) {
            selectedPassengers = new ArrayList<Passenger>();
            in.readList(selectedPassengers, Passenger.class.getClassLoader());
        } else {
            selectedPassengers = null;
        }
        if (in.readByte() == 1) {
            passengers = new ArrayList<Passenger>();
            in.readList(passengers, Passenger.class.getClassLoader());
        } else {
            passengers = null;
        }
        if (in.readByte() == 1) {
            transportationSsrs = new ArrayList<SimpleSSRRequest>();
            in.readList(transportationSsrs, SimpleSSRRequest.class.getClassLoader());
        } else {
            transportationSsrs = null;
        }
        this.isConcessionPaxSelected = in.readByte() != 0;
        this.concessionPaxType = in.readString();
        this.promoCode = in.readString();
        this.isMilesRedemptionEnabled = in.readByte() != 0;
        this.multiCityRepriceResponse = (RepriceResponse) in.readValue(RepriceResponse.class.getClassLoader());
        this.isMultiCityFlow = in.readByte() != 0;
        if (in.readByte() == 1) {
            gstInfos = new ArrayList<GSTInfo>();
            in.readList(gstInfos, GSTInfo.class.getClassLoader());
        } else {
            gstInfos = null;
        }
        isGstSelected = in.readByte() != 0;
        long tmpDepartureDate = in.readLong();
        // -1 is turned back into null, matching the sentinel writeToParcel used for an absent
        // date.
        this.departureDate = tmpDepartureDate == -1 ? null : new Date(tmpDepartureDate);
        long tmpOriginalDepartureDate = in.readLong();
        this.originalDepartureDate = tmpOriginalDepartureDate == -1 ? null : new Date(tmpOriginalDepartureDate);
        long tmpReturnDate = in.readLong();
        this.returnDate = tmpReturnDate == -1 ? null : new Date(tmpReturnDate);
        if (in.readByte() == 1) {
            multiCity_objectsList = new ArrayList<Object>();
            // The element type is Object, so elements are resolved with this class's own loader
            // rather than that of a specific element class.
            in.readList(multiCity_objectsList, BookingSession.class.getClassLoader());
        } else {
            multiCity_objectsList = null;
        }
        if (in.readByte() == 1) {
            oneWayFlightList = new ArrayList<Flight>();
            in.readList(oneWayFlightList, Flight.class.getClassLoader());
        } else {
            oneWayFlightList = null;
        }
        if (in.readByte() == 1) {
            returnFlightList = new ArrayList<Flight>();
            in.readList(returnFlightList, Flight.class.getClassLoader());
        } else {
            returnFlightList = null;
        }
        this.certificate = in.readString();
        this.returnFlightPrice = in.readDouble();
        this.lowestFareOnOutbound = in.readDouble();
    }
}
