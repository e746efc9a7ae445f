/*
 * Holds one check-in booking and lets it move between Android components through Parcelable and
 * Java serialization. setPassengers_ByExtendedPassengers turns parsed passenger records, flights
 * and SSRs into PassengerApi entries, and gives each passenger its own flight copies stamped with
 * the TKNE ETicket that getETicketForFlight finds. generateAvailableFlights collects deep-copied
 * leg lists in availableFlightsMap and uses isAlreadyAdded to refresh a list that shares a flight
 * number instead of adding it again. updateOrAddSearchParameters keeps one SearchParameters per
 * flight number and departure code. writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package aero.developer.itravel.foo.objects;

import aero.developer.itravel.foo.objects.checkin.SearchParameters;
import aero.developer.itravel.foo.objects.profile.Passenger;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Class for TripBoarding. Holds the check-in booking: flight legs, passengers, SSRs and boarding passes.
 */
public class TripBoarding implements Serializable, Parcelable {
    /**
     * used for Parcelable
     */
    public static final Creator<TripBoarding> CREATOR = new Creator<TripBoarding>() {
        @Override
        public TripBoarding createFromParcel(Parcel in) {
            return new TripBoarding(in);
        }

        @Override
        public TripBoarding[] newArray(int size) {
            return new TripBoarding[size];
        }
    };
    private static final long serialVersionUID = 7596961308584494058L;
    private String bookingRef = null;
    private List<FlightLegInfo> flightLegInfos = new ArrayList<>();
    /**
     * Maps an index to one candidate list of legs; generateAvailableFlights assigns each key as
     * the entry count at insertion, and this map is neither written to the parcel nor shown by
     * toString.
     */
    private HashMap<Integer, List<FlightLegInfo>> availableFlightsMap =
            new HashMap<>();
    private List<PassengerApi> passengerApis = new ArrayList<>();
    private List<SSR> SSRs = new ArrayList<>();
    private List<TravelerInfo> travelers = new ArrayList<>();
    private List<BoardingPass> boardingPasses = new ArrayList<>();
    private List<Passenger> passengers = new ArrayList<>();
    /**
     * Goes into the parcel as epoch milliseconds, with -1 standing for null.
     */
    private Date timeOfLastUpdate = null;
    private SearchParameters searchParameters;
    private List<SearchParameters> searchParametersList;

    /**
     * Default constructor. The object generated is empty.
     */
    public TripBoarding() {

    }

    /**
     * utility method searching for ETicket equivalent to the current flight
     *
     * @param isInfant      whether this is meant for an infant or has INF in it
     * @param travelerRef   traveler's "Ref" to use to match traveler with SSR
     * @param ssrList       ssrlist from XML
     * @param parentRefNbr  parent traveler ref
     * @param flight        flight info to check to for SSR matching
     * @return              ETicket or null if none could be found
     */
    private static String getETicketForFlight(boolean isInfant, String travelerRef, List<SSR> ssrList, int parentRefNbr, Flight flight) {
        // A missing flight or an empty traveler ref gives null before any SSR is read.
        if (flight == null || TextUtils.isEmpty(travelerRef)) {
            return null;
        }
        try {
            for (SSR ssr : ssrList) {
                // Only TKNE SSRs that carry a non-empty flight ref list are considered.
                if (!TextUtils.isEmpty(ssr.getSsrcode()) && ssr.getSsrcode().equalsIgnoreCase("TKNE") && !TextUtils.isEmpty(ssr.getFlightRefNbr())) {

                    // The SSR counts when it names this traveler and the traveler has no parent
                    // ref (zero or less, -1 when absent), or when it names the parent ref; e.g. an
                    // infant with parent ref 2 matches SSRs whose traveler ref is "2".
                    if ((ssr.getTravlerRefNbr().equalsIgnoreCase(travelerRef) && parentRefNbr <= 0)
                            || ssr.getTravlerRefNbr().equalsIgnoreCase(String.valueOf(parentRefNbr))) {
                        // Flight refs are separated by spaces: "1 3" gives ["1","3"], so a flight
                        // whose RPH is "3" matches.
                        String flightsMatches[] = ssr.getFlightRefNbr().split(" ");
                        if (flightsMatches != null && flightsMatches.length > 0) {
                            for (String flightMatch : flightsMatches) {
                                String gotMatch = flight.getFlightRPH();
                                if (flightMatch.equalsIgnoreCase(gotMatch)) {
                                    // The first SSR in list order that passes every check wins: a
                                    // non-infant takes a request without INF, and an infant takes
                                    // one that contains INF.
                                    if (isInfant == false && !ssr.getRequest().contains("INF")) {
                                        return ssr.getRequest();
                                    } else if (isInfant == true && ssr.getRequest().contains("INF")) {
                                        return ssr.getRequest();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignored: no ETicket found
        }
        // Reached when no SSR matched, or when an exception, such as one from a null SSR field,
        // ended the search.
        return null;
    }

    /**
     * checks to see if the current flight legs have already been added
     * as a possible BoardingSession
     *
     * @param legs
     * @return boolean true or false
     */
    private boolean isAlreadyAdded(List<FlightLegInfo> legs) {
        // Each entry that has a non-empty list is compared until one matches.
        // If every stored list is empty, the legs count as already added.
        if (this.availableFlightsMap.isEmpty()) {
            // With no entries yet, the legs are new.
            return false;
        }

        boolean hasBeenAdded = false;
        boolean compared = false;
        for (Map.Entry<Integer, List<FlightLegInfo>> entry : availableFlightsMap.entrySet()) {
            List<FlightLegInfo> flights = entry.getValue();
            if (flights.size() > 0) {
                compared = true;
                // Only the first leg of each stored list is compared by flight number, ignoring
                // case, against every new leg.
                Flight flight = flights.get(0);
                for (FlightLegInfo flightLegInfo : legs) {
                    if (flightLegInfo.getFlightNumber().equalsIgnoreCase(flight.getFlightNumber())) {
                        // Putting under an existing key only swaps the value and is not a
                        // structural change, so iterating the entry set can go on.
                        availableFlightsMap.put(entry.getKey(), legs); // replace the stored list with the fresh one
                        hasBeenAdded = true;
                    }
                }
                if (hasBeenAdded) {
                    return true;
                }
            }
        }
        return !compared;
    }

    /**
     * check to see if the flight legs have already been added
     *
     * @param legs
     * @return true or false
     */
    private boolean listAlreadyAdded(List<FlightLegInfo> legs) {
        if (this.availableFlightsMap.isEmpty()) {
            return false;
        }
        boolean hasBeenAdded = true;
        for (Map.Entry<Integer, List<FlightLegInfo>> entry : availableFlightsMap.entrySet()) {
            List<FlightLegInfo> flights = entry.getValue();
            // Compares the stored lists and legs position by position on flight number; it returns
            // false at the first differing number, or when a stored list is longer than legs.
            for (int nbr = 0; nbr < flights.size(); nbr++) {
                if (legs.size() > nbr) {
                    if (!legs.get(nbr).getFlightNumber().equalsIgnoreCase(flights.get(nbr).getFlightNumber())) {
                        if (hasBeenAdded == true) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }

        }
        // True when every stored list is a prefix of legs by flight number; e.g. stored [A1] with
        // legs [A1, A2] gives true.
        return hasBeenAdded;
    }

    /**
     * adds flight legs list to the list of Boarding Sessions if not already there
     *
     * @param legs
     * @return the map of available flight lists
     */
    public HashMap<Integer, List<FlightLegInfo>> generateAvailableFlights(List<FlightLegInfo> legs) {
        // A map set to null through setAvailableFlightsMap is recreated here.
        if (this.availableFlightsMap == null) {
            this.availableFlightsMap = new HashMap<Integer, List<FlightLegInfo>>();
        }
        List<FlightLegInfo> legsCopy = new ArrayList<>();
        for (FlightLegInfo flightLegInfo : legs) {
            // SerializationUtils.clone copies through Java serialization, so the stored legs are
            // not shared with the caller's list, and each FlightLegInfo must be Serializable.
            FlightLegInfo flightLegInfoCopy = SerializationUtils.clone(flightLegInfo); // deep copy of each leg
            legsCopy.add(flightLegInfoCopy);
        }
        if (!isAlreadyAdded(legsCopy)) {
            // The key is the entry count, so keys run 0, 1, 2 while entries come only from here;
            // e.g. with two stored lists the next key is 2.
            this.availableFlightsMap.put(this.availableFlightsMap.size(), legsCopy);
        }
        // Returns the live map, not a copy.
        return this.availableFlightsMap;
    }

    public HashMap<Integer, List<FlightLegInfo>> getAvailableFlightsMap() {
        return this.availableFlightsMap;
    }

    public List<BoardingPass> getBoardingPasses() {
        return boardingPasses;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public List<FlightLegInfo> getFlightLegInfos() {
        return flightLegInfos;
    }

    public List<PassengerApi> getPassengerApis() {
        return passengerApis;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public List<SSR> getSSRs() {
        return SSRs;
    }

    public void setAvailableFlightsMap(HashMap<Integer, List<FlightLegInfo>> availableFlightsMap) {
        this.availableFlightsMap = availableFlightsMap;
    }

    public void setBoardingPasses(List<BoardingPass> boardingPasses) {
        this.boardingPasses = boardingPasses;
    }

    public void setBookingRef(String recordLocator) {
        this.bookingRef = recordLocator;
    }

    public void setFlightLegInfos(List<FlightLegInfo> flightLegInfos) {
        this.flightLegInfos = flightLegInfos;
    }

    public void setPassengerApis(List<PassengerApi> passengerApis) {
        this.passengerApis = passengerApis;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    /**
     * builds PassengerApi entries from the extended passengers, attaching
     * cloned flights and the matching ETickets
     *
     * @param extendedPassengers
     * @param flights
     * @param ssrList
     */
    public void setPassengers_ByExtendedPassengers(List<ExtendedPassenger> extendedPassengers,
                                                   List<Flight> flights,
                                                   List<SSR> ssrList) {
        // A null list, such as one read back null from a parcel, is recreated; existing entries
        // are kept and one new entry is appended per extended passenger.
        if (passengerApis == null) {
            passengerApis = new ArrayList<>();
        }
        int nbrExtPax = extendedPassengers.size();

        for (int i = 0; i < nbrExtPax; i++) {

            ExtendedPassenger extPax = extendedPassengers.get(i);
            // Looks up a stored profile passenger that matches this record; it is used only for
            // the middle name.
            Passenger pax = UserProfile.getInstance().findPassenger(extPax);
            String travelerRef = extPax.getTravelerRefNumber();
            String prefix = extPax.getNamePrefix();
            String firstName = extPax.getGivenName();
            String lastName = extPax.getSurname();
            String parentRef = extPax.getParentTravelerRefNumber();
            // Both refs stay -1 when absent or not numeric, e.g. a parent ref of "A" leaves -1,
            // which the SSR checks treat as having no parent.
            int parentRefNbr = -1;
            int travelerRefNbr = -1;
            try {
                if (parentRef != null) {
                    parentRefNbr = Integer.valueOf(parentRef);// parse String to int
                }
            } catch (NumberFormatException e) {
                // Eat this one
            }

            try {
                if (travelerRef != null) {
                    travelerRefNbr = Integer.valueOf(travelerRef);// parse String to int
                }
            } catch (NumberFormatException e) {
            }

            boolean isInfant = extPax.isInfant();

            String eTicket = null;

            // This booking-level search keeps the last matching TKNE request in list order, while
            // getETicketForFlight keeps the first match per flight.
            if (!TextUtils.isEmpty(travelerRef)) {
                try {
                    for (int x = 0; x < ssrList.size(); x++) {
                        String ssrCode = ssrList.get(x).getSsrcode();
                        String travelerNumber = ssrList.get(x).getTravlerRefNbr();
                        String temp = ssrList.get(x).getRequest();
                        // Same traveler rules as getETicketForFlight but with no flight filter:
                        // the traveler's own ref counts only when there is no parent ref, and the
                        // parent ref always counts.
                        if (ssrCode != null && ssrCode.equalsIgnoreCase("TKNE") &&
                                travelerNumber.equalsIgnoreCase(travelerRef) && parentRefNbr <= 0) {
                            // choose the adult's or the infant's ETicket
                            if (isInfant == false && !temp.contains("INF")) {
                                eTicket = temp;
                            } else if (isInfant == true && temp.contains("INF")) {
                                eTicket = temp;
                            }
                        } else if (ssrCode != null && ssrCode.equalsIgnoreCase("TKNE")
                                && travelerNumber.equalsIgnoreCase(String.valueOf(parentRefNbr))) {// ETicket listed under the parent's ref
                            if (isInfant == false && !temp.contains("INF")) {
                                eTicket = temp;
                            } else if (isInfant == true && temp.contains("INF")) {
                                eTicket = temp;
                            }
                        }
                    }
                } catch (Exception e) {
                    // stop searching on malformed SSR data
                }
            }

            // An empty request becomes null, so the PassengerApi gets no ETicket.
            if (eTicket == null || eTicket.length() <= 0) {
                eTicket = null;
            }

            String middleName = null;
            if (pax != null) {
                middleName = pax.getMiddleName(); // taken from the stored passenger
            }
            String gender = null;
            // A missing prefix defaults to MR. MR and MSTR give gender "M"; any other prefix gives
            // "F".
            if (prefix == null || prefix.length() == 0) {
                prefix = "MR";
            }
            // E.g. "mstr" gives M, and "MRS" or "MS" gives F.
            if (prefix.equalsIgnoreCase("MR") || prefix.equalsIgnoreCase("MSTR")) {
                gender = "M";
            } else {
                gender = "F";
            }
            boolean specialNeed = false;
            // The special-need flag passed on is exactly the infant flag.
            specialNeed = extPax.isInfant();

            String paxTypeCode = extPax.getPassengerTypeCode();

            // each passenger gets its own copies of the flights, with the ETicket for each flight
            ArrayList<Flight> flightArrayList = new ArrayList<>();
            for (int y = 0; y < flights.size(); y++) {
                try {
                    // Cloning leaves the shared Flight objects unchanged while each passenger's
                    // copy gets its own ETicket; a flight whose clone or lookup throws is left out
                    // of this passenger's list.
                    Flight clonedFlight = (Flight) flights.get(y).clone();
                    String paxETicket = getETicketForFlight(extPax.isInfant(), travelerRef, ssrList, parentRefNbr, clonedFlight);// searching per flight
                    clonedFlight.setPaxETicketForThisFlight(paxETicket);
                    flightArrayList.add(clonedFlight);
                } catch (Exception e) {
                    // skip flights that cannot be cloned
                }
            }

            // Fields this method does not fill are passed as nulls, zeros and false; the parent
            // ref, type code, e-mails and phones are set on the instance afterwards.
            PassengerApi paxApi = new PassengerApi(0,
                    prefix, firstName, middleName, lastName, gender, false,
                    null, null, 0
                    , 0
                    , null, eTicket
                    , null, null, specialNeed, false
                    , flightArrayList, travelerRefNbr, false, null);

            paxApi.setParentTravelerRefNumber(parentRefNbr); // fill in
            // afterward
            paxApi.setPassengerTypeCode(paxTypeCode);
            paxApi.setEmails(extPax.getEmails());
            paxApi.setTelephones(extPax.getTelephones());
            passengerApis.add(paxApi);
        }
    }

    public void setSSRs(List<SSR> SSRs) {
        this.SSRs = SSRs;
    }

    public void setTimeOfLastUpdate(Date timeOfLastUpdate) {
        this.timeOfLastUpdate = timeOfLastUpdate;
    }

    public void setTravelers(List<TravelerInfo> travelers) {
        this.travelers = travelers;
    }

    @Deprecated
    public List<TravelerInfo> getTravelers() {
        return travelers;
    }

    public Date getTimeOfLastUpdate() {
        return timeOfLastUpdate;
    }

    @Override
    public String toString() {
        return "TripBoarding{" +
                "bookingRef='" + bookingRef + '\'' +
                ", flightLegInfos=" + flightLegInfos +
                ", passengerApis=" + passengerApis +
                ", SSRs=" + SSRs +
                ", travelers=" + travelers +
                ", boardingPasses=" + boardingPasses +
                ", passengers=" + passengers +
                ", timeOfLastUpdate=" + timeOfLastUpdate +
                ", searchParameters=" + searchParameters +
                '}';
    }

    public void setSearchParameters( SearchParameters searchParameters ) {
        this.searchParameters = searchParameters;
    }

    public SearchParameters getSearchParameters() {
        return searchParameters;
    }

    /**
     * saves the search parameters list
     *
     * @param searchParameters
     */
    public void setSearchParametersList(List<SearchParameters> searchParameters) {
        this.searchParametersList = searchParameters;
    }

    public List<SearchParameters> getSearchParametersList() {
        return searchParametersList;
    }

    /**
     * adds a single SearchParameter revision, maybe update an existing revision
     *
     * @param sParam
     */
    public void updateOrAddSearchParameters(SearchParameters sParam) {
        // A null list is created holding only sParam.
        if (this.searchParametersList != null) {
            boolean existing = false;
            int count = this.searchParametersList.size();
            for (int c = 0; c < count; c++) {
                SearchParameters sPMatch = searchParametersList.get(c);
                String flightNbrMatch = sPMatch.getFlightNumber();
                String departureCodeMatch = sPMatch.getDepartureLocationCode();
                // Matches on flight number and departure code, both ignoring case; stored entries
                // need both values set, because equalsIgnoreCase is called on them.
                if (flightNbrMatch.equalsIgnoreCase(sParam.getFlightNumber()) &&
                        departureCodeMatch.equalsIgnoreCase(sParam.getDepartureLocationCode())) {
                    // Removing and then adding at index c replaces the entry in place and keeps
                    // the size, so count stays a valid loop bound; every matching entry is
                    // replaced.
                    searchParametersList.remove(c);
                    searchParametersList.add(c, sParam);
                    existing = true;
                }
            }
            if (existing == false) {
                // Appended at the end only when nothing matched.
                searchParametersList.add(sParam);
            }
        } else {
            this.searchParametersList = new ArrayList<>();
            this.searchParametersList.add(sParam);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly.
        dest.writeString(this.bookingRef);
        // Each list is preceded by a flag byte, 0x01 for present and 0x00 for null, so a null list
        // comes back null rather than empty.
        if (flightLegInfos == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.flightLegInfos);
        }

        if (passengerApis == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.passengerApis);
        }

        if (SSRs == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.SSRs);
        }

        if (travelers == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.travelers);
        }

        if (boardingPasses == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.boardingPasses);
        }

        if (passengers == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.passengers);
        }

        // -1 marks a null date, so a Date of exactly -1 ms would also read back as null.
        dest.writeLong(this.timeOfLastUpdate != null ? this.timeOfLastUpdate.getTime() : -1L);
        // writeValue writes its own type tag and handles null, so searchParameters needs no flag
        // byte.
        dest.writeValue(this.searchParameters);

        if (searchParametersList == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(this.searchParametersList);
        }
    }

    /**
     * constructor needed for Parcelable
     *
     * @param in
     */
    public TripBoarding(Parcel in) {
        // Field initializers run before this body, so availableFlightsMap, which is not in the
        // parcel, starts as a new empty map; the other fields are overwritten in the order
        // writeToParcel used.
        this.bookingRef = in.readString();
        if (in.readByte() == 0x01) {
            this.flightLegInfos = new ArrayList<>();
            in.readList(this.flightLegInfos, FlightLegInfo.class.getClassLoader());
        } else {
            flightLegInfos = null;
        }

        if (in.readByte() == 0x01) {
            this.passengerApis = new ArrayList<>();
            in.readList(this.passengerApis, PassengerApi.class.getClassLoader());
        } else {
            passengerApis = null;
        }

        if (in.readByte() == 0x01) {
            this.SSRs = new ArrayList<>();
            in.readList(this.SSRs, SSR.class.getClassLoader());
        } else {
            SSRs = null;
        }

        if (in.readByte() == 0x01) {
            this.travelers = new ArrayList<>();
            in.readList(this.travelers, TravelerInfo.class.getClassLoader());
        } else {
            travelers = null;
        }

        if (in.readByte() == 0x01) {
            this.boardingPasses = new ArrayList<>();
            in.readList(this.boardingPasses, BoardingPass.class.getClassLoader());
        } else {
            boardingPasses = null;
        }

        if (in.readByte() == 0x01) {
            this.passengers = new ArrayList<>();
            in.readList(this.passengers, Passenger.class.getClassLoader());
        } else {
            passengers = null;
        }

        long tmpTimeOfLastUpdate = in.readLong();
        this.timeOfLastUpdate = tmpTimeOfLastUpdate != -1 ? new Date(tmpTimeOfLastUpdate) : null;
        this.searchParameters = (SearchParameters) in.readValue(SearchParameters.class.getClassLoader());
        if (in.readByte() == 0x01) {
            this.searchParametersList = new ArrayList<>();
            in.readList(this.searchParametersList, SearchParameters.class.getClassLoader());
        } else {
            searchParametersList = null;
        }

    }
}
