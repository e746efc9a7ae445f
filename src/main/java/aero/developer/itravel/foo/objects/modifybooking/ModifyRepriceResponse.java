/*
 * Holds the outcome of repricing a booking change: reprice details, the flight segments before and
 * after the change, reissue amounts with their currency, the route's airports and departure date,
 * a success flag, the airline, and any errors or warnings. Unlike the two modify-booking classes
 * beside it, it does not implement Parcelable, so it cannot be written into an Android Parcel as
 * it stands. Every accessor only reads or replaces one field, with no checks or derived values.
 */
package aero.developer.itravel.foo.objects.modifybooking;

import aero.developer.itravel.foo.objects.Airport;
import aero.developer.itravel.foo.objects.Error;
import aero.developer.itravel.foo.objects.FlightSegment;
import aero.developer.itravel.foo.objects.RepriceDetail;
import aero.developer.itravel.foo.objects.Warning;

import java.util.List;

public class ModifyRepriceResponse {
    private List<RepriceDetail> repriceDetails;
    /**
     * The old and updated segments use the shared FlightSegment type, not ModifyBookFlightSegment,
     * so these lists cannot hold the segment objects that ModifyBookLoad parcels.
     */
    private List<FlightSegment> oldFlightSegments;
    private List<FlightSegment> updatedFlightSegments;
    /**
     * Primitive doubles default to 0.0, so a response whose amounts were never set reads as zero
     * rather than as missing.
     */
    private double reissueTotalFare;
    private double consolidatedReissueAmount;
    private String reissueFareCurrency;
    private Airport departureAirport;
    private Airport arrivalAirport;
    private String departureDate;
    private boolean success;
    private String airline;
    private List<Error> Errors;
    private List<Warning> Warnings;

    /**
     * Starts with every reference null, both amounts at 0.0 and success false; the setters fill it
     * in.
     */
    public ModifyRepriceResponse() {
        // Empty Constructor
    }


    public String getAirline() {
        return airline;
    }

    public Airport getArrivalAirport() {
        return arrivalAirport;
    }

    public double getConsolidatedReissueAmount() {
        return consolidatedReissueAmount;
    }

    public Airport getDepartureAirport() {
        return departureAirport;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public List<Error> getErrors() {
        return Errors;
    }

    /**
     * Returns the list reference itself, so editing it changes this response.
     */
    public List<FlightSegment> getOldFlightSegments() {
        return oldFlightSegments;
    }

    public String getReissueFareCurrency() {
        return reissueFareCurrency;
    }

    public double getReissueTotalFare() {
        return reissueTotalFare;
    }

    public List<RepriceDetail> getRepriceDetails() {
        return repriceDetails;
    }

    public List<FlightSegment> getUpdatedFlightSegments() {
        return updatedFlightSegments;
    }

    public List<Warning> getWarnings() {
        return Warnings;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setArrivalAirport(Airport arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public void setConsolidatedReissueAmount(double consolidatedReissueAmount) {
        this.consolidatedReissueAmount = consolidatedReissueAmount;
    }

    public void setDepartureAirport(Airport departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setErrors(List<Error> errors) {
        Errors = errors;
    }

    public void setOldFlightSegments(List<FlightSegment> oldFlightSegments) {
        this.oldFlightSegments = oldFlightSegments;
    }

    public void setReissueFareCurrency(String reissueFareCurrency) {
        this.reissueFareCurrency = reissueFareCurrency;
    }

    public void setReissueTotalFare(double reissueTotalFare) {
        this.reissueTotalFare = reissueTotalFare;
    }

    public void setRepriceDetails(List<RepriceDetail> repriceDetails) {
        this.repriceDetails = repriceDetails;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUpdatedFlightSegments(List<FlightSegment> updatedFlightSegments) {
        this.updatedFlightSegments = updatedFlightSegments;
    }

    public void setWarnings(List<Warning> warnings) {
        Warnings = warnings;
    }

    @Override
    public String toString() {
        // Fields are joined by string concatenation, so null prints as null. A double such as
        // 12000000.0 prints as 1.2E7, because Double.toString switches to exponent form at ten
        // million. Nested objects print through their own toString.
        return "ModifyRepriceResponse{" +
                "repriceDetails=" + repriceDetails +
                ", oldFlightSegments=" + oldFlightSegments +
                ", updatedFlightSegments=" + updatedFlightSegments +
                ", reissueTotalFare=" + reissueTotalFare +
                ", consolidatedReissueAmount=" + consolidatedReissueAmount +
                ", reissueFareCurrency='" + reissueFareCurrency + '\'' +
                ", departureAirport=" + departureAirport +
                ", arrivalAirport=" + arrivalAirport +
                ", departureDate='" + departureDate + '\'' +
                ", success=" + success +
                ", airline='" + airline + '\'' +
                ", Errors=" + Errors +
                ", Warnings=" + Warnings +
                '}';
    }
}
