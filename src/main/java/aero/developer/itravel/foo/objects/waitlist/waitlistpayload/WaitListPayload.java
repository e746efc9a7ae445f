/*
 * Top-level body of a waitlist request, grouping the passenger list, the outbound and return
 * FlightDetails lists, the requested WaitListDetails entries, and a price with its currency. Lists
 * are stored and returned by reference, so a caller that mutates a list passed to a setter or
 * received from a getter also changes this payload.
 */
package aero.developer.itravel.foo.objects.waitlist.waitlistpayload;

import java.util.List;

public class WaitListPayload {

    private List<PaxDetails> paxDetails;        //	List of Passengers for whom the Waitlist are being requested
    private List<FlightDetails> outboundFlights; //	Outbound Flight Details
    private List<FlightDetails> returnFlights;   //	Return Flight Details
    private List<WaitListDetails> waitList;      //	Wait List of The Flights Requested
    /**
     * Price and currency are free-form strings with no parsing or checks here, so nothing ties the
     * price's format to the currency code.
     */
    private String price;
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public List<FlightDetails> getOutboundFlights() {
        return outboundFlights;
    }

    public List<PaxDetails> getPaxDetails() {
        return paxDetails;
    }

    public String getPrice() {
        return price;
    }

    public List<FlightDetails> getReturnFlights() {
        return returnFlights;
    }

    public List<WaitListDetails> getWaitList() {
        return waitList;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOutboundFlights(List<FlightDetails> outboundFlights) {
        this.outboundFlights = outboundFlights;
    }

    public void setPaxDetails(List<PaxDetails> paxDetails) {
        this.paxDetails = paxDetails;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReturnFlights(List<FlightDetails> returnFlights) {
        this.returnFlights = returnFlights;
    }

    public void setWaitList(List<WaitListDetails> waitList) {
        this.waitList = waitList;
    }

    /**
     * Nested lists print through each element's toString, so PaxDetails entries show their fields
     * while FlightDetails entries, having no toString override, print as the default class name
     * and hash.
     */
    @Override
    public String toString() {
        return "WaitListPayload{" +
                "paxDetails=" + paxDetails +
                ", outboundFlights=" + outboundFlights +
                ", returnFlights=" + returnFlights +
                ", waitList=" + waitList +
                ", price='" + price + '\'' +
                ", currency='" + currency + '\'' +
                '}';
    }
}
