/*
 * Holds a seat selection: seat number and row, a passenger reference, both airports and a flight
 * number. It also stores a fee and currency code as strings and three boolean seat traits. Unlike
 * the other seat classes here, it implements only Serializable and has no Parcel support. Every
 * field has a setter, and toString prints all of them.
 */
package aero.developer.itravel.foo.objects;

import java.io.Serializable;

public class SeatRequest implements Serializable {
    private static final long serialVersionUID = -8605626076391027700L;

    private String seatNumber = null;
    private String seatRow = null;
    private String paxRef = null;
    private String departureAirport = null;
    private String arrivalAirport = null;
    private String flightNumber = null;
    /**
     * The fee is kept as a string, so no numeric parsing or rounding happens here. currencyCode is
     * stored separately, and the two are never checked against each other.
     */
    private String fee = null;
    private String currencyCode = null;
    /**
     * All three seat-trait flags default to false. Neither constructor sets them, so only the
     * setters can change them.
     */
    private boolean windowSeat = false;
    private boolean bulkheadSeat = false;
    private boolean aisleSeat = false;

    /**
     * Sets the seat, passenger and flight fields. fee and currencyCode stay null, and the three
     * flags stay false.
     */
    public SeatRequest(String seatNumber, String seatRow, String paxRef, String departureAirport, String arrivalAirport, String flightNumber) {
        super();
        this.seatNumber = seatNumber;
        this.seatRow = seatRow;
        this.paxRef = paxRef;
        this.departureAirport = departureAirport;
        this.arrivalAirport = arrivalAirport;
        this.flightNumber = flightNumber;
    }

    /**
     * Leaves every string null and every flag false until setters are called.
     */
    public SeatRequest() {
        super();
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public String getFee() {
        return fee;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getPaxRef() {
        return paxRef;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getSeatRow() {
        return seatRow;
    }

    public boolean isAisleSeat() {
        return aisleSeat;
    }

    public boolean isBulkheadSeat() {
        return bulkheadSeat;
    }

    public boolean isWindowSeat() {
        return windowSeat;
    }

    public void setAisleSeat(boolean aisleSeat) {
        this.aisleSeat = aisleSeat;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public void setBulkheadSeat(boolean bulkheadSeat) {
        this.bulkheadSeat = bulkheadSeat;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setPaxRef(String paxRef) {
        this.paxRef = paxRef;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setSeatRow(String seatRow) {
        this.seatRow = seatRow;
    }

    public void setWindowSeat(boolean windowSeat) {
        this.windowSeat = windowSeat;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null' and an empty
        // string as ''. Booleans print bare.
        final StringBuilder sb = new StringBuilder("SeatRequest{");
        sb.append("seatNumber='").append(seatNumber).append('\'');
        sb.append(", seatRow='").append(seatRow).append('\'');
        sb.append(", paxRef='").append(paxRef).append('\'');
        sb.append(", departureAirport='").append(departureAirport).append('\'');
        sb.append(", arrivalAirport='").append(arrivalAirport).append('\'');
        sb.append(", flightNumber='").append(flightNumber).append('\'');
        sb.append(", fee='").append(fee).append('\'');
        sb.append(", currencyCode='").append(currencyCode).append('\'');
        sb.append(", windowSeat=").append(windowSeat);
        sb.append(", bulkheadSeat=").append(bulkheadSeat);
        sb.append(", aisleSeat=").append(aisleSeat);
        sb.append('}');
        return sb.toString();
    }
}
