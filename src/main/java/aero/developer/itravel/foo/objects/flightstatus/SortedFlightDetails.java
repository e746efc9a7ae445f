/*
 * Holds one flight number together with a first leg, a last leg, a list of the legs between them
 * and a stop-over flag. Nothing here fills or orders these fields; whoever builds the object sets
 * them through the setters. None of the fields are Gson-annotated.
 */
package aero.developer.itravel.foo.objects.flightstatus;

import java.util.ArrayList;

public class SortedFlightDetails
{
    private String flightNumber;
    /**
     * A Boxed Boolean that is null until setStopOver is called, so unboxing the result of
     * isStopOver in a condition before that throws NullPointerException.
     */
    private Boolean isStopOver;
    private FlightDetails startFlight;
    private FlightDetails endFlight;
    private ArrayList<FlightDetails> middleFlightlst;

    public FlightDetails getEndFlight()
    {
        return endFlight;
    }

    public String getFlightNumber()
    {
        return flightNumber;
    }

    public ArrayList<FlightDetails> getMiddleFlightlst()
    {
        return middleFlightlst;
    }

    public FlightDetails getStartFlight()
    {
        return startFlight;
    }

    public Boolean isStopOver()
    {
        return isStopOver;
    }

    public void setEndFlight(FlightDetails endFlight)
    {
        this.endFlight = endFlight;
    }

    public void setFlightNumber(String flightNumber)
    {
        this.flightNumber = flightNumber;
    }

    public void setMiddleFlightlst(ArrayList<FlightDetails> middleFlightlst)
    {
        this.middleFlightlst = middleFlightlst;
    }

    public void setStartFlight(FlightDetails startFlight)
    {
        this.startFlight = startFlight;
    }

    public void setStopOver(Boolean stopOver)
    {
        isStopOver = stopOver;
    }

    public String toString()
    {
        // Nested legs are printed through FlightDetails.toString, which in turn prints both
        // AirportDetails entries in full.
        return "SortedFlightDetails{flightNumber='" + flightNumber + '\'' + ", isStopOver=" +
                isStopOver + ", startFlight=" + startFlight + ", endFlight=" + endFlight +
                ", middleFlightlst=" + middleFlightlst + '}';
    }
}
