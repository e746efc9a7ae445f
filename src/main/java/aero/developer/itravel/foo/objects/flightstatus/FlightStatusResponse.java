/*
 * Holds a flight status reply. Flight legs may come as a flat list under the JSON key
 * flightLegInfoList, or inside flightInfoDetails entries. getFlights hides that difference from
 * callers.
 */
package aero.developer.itravel.foo.objects.flightstatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlightStatusResponse
{
    @SerializedName("success")
    private Boolean success;
    @SerializedName("flightLegInfoList")
    private List<FlightDetails> flights;
    /**
     * Has no SerializedName, so Gson fills it only from a key with this exact field name.
     */
    private List<FlightInfoDetails> flightInfoDetails;

    public List<FlightInfoDetails> getFlightInfoDetails()
    {
        return flightInfoDetails;
    }

    // Falls back to the legs of the first flight info entry
    public List<FlightDetails> getFlights()
    {
        // The flat list wins whenever it is non-null, even when it is empty.
        if (flights != null)
        {
            return flights;
        } else if (flightInfoDetails != null)
        {
            // Entries after the first are ignored, and an empty flightInfoDetails list makes
            // get(0) throw IndexOutOfBoundsException.
            return flightInfoDetails.get(0).getFlights();
        }
        return null;
    }

    public Boolean getSuccess()
    {
        return success;
    }

    public void setFlightInfoDetails(List<FlightInfoDetails> flightInfoDetails)
    {
        this.flightInfoDetails = flightInfoDetails;
    }

    public void setFlights(List<FlightDetails> flights)
    {
        this.flights = flights;
    }

    public void setSuccess(Boolean success)
    {
        this.success = success;
    }

    public String toString()
    {
        // Prints the flat list field directly, so legs reached only through flightInfoDetails do
        // not appear here.
        StringBuilder sb = new StringBuilder().append("FlightStatusResponse{success='").append(this.success).append('\'');
        sb.append(", flights=");
        return sb.append(this.flights).append('}').toString();
    }
}
