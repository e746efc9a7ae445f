/*
 * Mutable holder for one flight in a waitlist request, made of a departure string, a flight number
 * and origin and destination AirportCode values. Getters and setters read and write the fields
 * with no validation, so any field stays null until set.
 */
package aero.developer.itravel.foo.objects.waitlist.waitlistpayload;

public class FlightDetails {

    private String departure;
    private String flightNumber;
    private AirportCode from;
    private AirportCode to;

    public String getDeparture() {
        return departure;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public AirportCode getFrom() {
        return from;
    }

    public AirportCode getTo() {
        return to;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFrom(AirportCode from) {
        this.from = from;
    }

    public void setTo(AirportCode to) {
        this.to = to;
    }
}
