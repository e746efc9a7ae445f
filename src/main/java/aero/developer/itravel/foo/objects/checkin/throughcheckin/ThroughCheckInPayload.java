/*
 * Groups what a through check-in request needs: a booking reference, search parameters, the
 * passengers and the flights. Three fields are marked transient: a list of search parameters,
 * passengers grouped under Integer keys and available flight legs under Integer keys. They are
 * working state held beside the request data, and serializers that honor the transient modifier
 * leave them out. The class has no behavior beyond getters and setters, so keeping the maps in
 * step with the lists is up to the callers.
 */
package aero.developer.itravel.foo.objects.checkin.throughcheckin;

import aero.developer.itravel.foo.objects.FlightLegInfo;
import aero.developer.itravel.foo.objects.checkin.SearchParameters;

import java.util.HashMap;
import java.util.List;

public class ThroughCheckInPayload {
    private String bookingReferenceId;
    private SearchParameters searchParameters;
    private transient List<SearchParameters> searchParametersList;
    private List<ThroughCheckInPassenger> passengers;
    private transient HashMap<Integer, List<ThroughCheckInPassenger>> passengersMap;
    private List<ThruCheckInFlight> flights;
    /**
     * The only map created at construction, so getFlightsAvailable returns an empty map on a new
     * instance while getPassengersMap returns null until setPassengersMap is called.
     */
    private transient HashMap<Integer, List<FlightLegInfo>> flightsAvailable = new HashMap<>();

    public String getBookingReferenceId() {
        return bookingReferenceId;
    }

    public List<ThruCheckInFlight> getFlights() {
        return flights;
    }

    public HashMap<Integer, List<FlightLegInfo>> getFlightsAvailable() {
        return flightsAvailable;
    }


    public List<ThroughCheckInPassenger> getPassengers() {
        return passengers;
    }

    public HashMap<Integer, List<ThroughCheckInPassenger>> getPassengersMap() {
        return passengersMap;
    }

    public SearchParameters getSearchParameters() {
        return searchParameters;
    }

    public List<SearchParameters> getSearchParametersList() {
        return searchParametersList;
    }

    public void setBookingReferenceId(String bookingReferenceId) {
        this.bookingReferenceId = bookingReferenceId;
    }

    public void setFlights(List<ThruCheckInFlight> flights) {
        this.flights = flights;
    }

    public void setFlightsAvailable(HashMap<Integer, List<FlightLegInfo>> flightsAvailable) {
        this.flightsAvailable = flightsAvailable;
    }

    public void setPassengers(List<ThroughCheckInPassenger> passengers) {
        this.passengers = passengers;
    }

    public void setPassengersMap(HashMap<Integer, List<ThroughCheckInPassenger>> passengersMap) {
        this.passengersMap = passengersMap;
    }

    public void setSearchParameters(SearchParameters searchParameters) {
        this.searchParameters = searchParameters;
    }

    public void setSearchParametersList(List<SearchParameters> searchParametersList) {
        this.searchParametersList = searchParametersList;
    }

    /**
     * Includes flightsAvailable even though it is transient, and leaves out flights, passengersMap
     * and searchParametersList.
     */
    @Override
    public String toString() {
        return "ThroughCheckInPayload{" +
                "bookingReferenceId='" + bookingReferenceId + '\'' +
                ", searchParameters=" + searchParameters +
                ", passengers=" + passengers +
                ", flightsAvailable=" + flightsAvailable +
                '}';
    }


}
