/*
 * Carries the outcome of a booking change: a success flag, an authorisation flag, the airline, a
 * timing value, optional errors and warnings, and two follow-up payment responses. Because it is
 * Serializable, each non-null nested object must itself be serializable, or writing the response
 * fails.
 */
package aero.developer.itravel.foo.objects.booking.modify;

import aero.developer.itravel.foo.objects.Error;
import aero.developer.itravel.foo.objects.RedirectPostResponse;
import aero.developer.itravel.foo.objects.Warning;
import aero.developer.itravel.foo.objects.WirecardPrepareAuthRS;

import java.io.Serializable;
import java.util.List;

public class ModifyBookingResponse implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible edits; changing it makes
     * previously written streams fail to deserialize.
     */
    private static final long serialVersionUID = 5799302681588566228L;

    private String airline;
    /**
     * Starts null rather than empty, as does warnings, so callers must check getErrors and
     * getWarnings for null before iterating.
     */
    private List<Error> errors = null;
    /**
     * Held as int milliseconds and defaults to 0 when never set; an int caps the value at
     * 2147483647 ms, about 24.8 days.
     */
    private int processingDurationMillis;
    private RedirectPostResponse redirectPageSupportRS;
    private WirecardPrepareAuthRS wirecardPrepareAuthRS;
    /**
     * Primitive flags default to false, so a response whose success or authorisedAPI was never set
     * reads as failed and unauthorised.
     */
    private boolean success;
    private boolean authorisedAPI;
    private List<Warning> warnings = null;

    @Override
    public String toString() {
        // Lists fields in a different order from their declarations; errors and warnings print as
        // null when unset.
        return "ModifyBookingResponse{" +
                "redirectPageSupportRS=" + redirectPageSupportRS +
                ", wirecardPrepareAuthRS=" + wirecardPrepareAuthRS +
                ", processingDurationMillis=" + processingDurationMillis +
                ", authorisedAPI=" + authorisedAPI +
                ", success=" + success +
                ", airline='" + airline + '\'' +
                ", errors=" + errors +
                ", warnings=" + warnings +
                '}';
    }

    public String getAirline() {
        return airline;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public int getProcessingDurationMillis() {
        return processingDurationMillis;
    }

    public RedirectPostResponse getRedirectPageSupportRS() {
        return redirectPageSupportRS;
    }

    public List<Warning> getWarnings() {
        return warnings;
    }

    public WirecardPrepareAuthRS getWirecardPrepareAuthRS() {
        return wirecardPrepareAuthRS;
    }

    public boolean isAuthorisedAPI() {
        return authorisedAPI;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setAuthorisedAPI(boolean authorisedAPI) {
        this.authorisedAPI = authorisedAPI;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }

    public void setProcessingDurationMillis(int processingDurationMillis) {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setRedirectPageSupportRS(RedirectPostResponse redirectPageSupportRS) {
        this.redirectPageSupportRS = redirectPageSupportRS;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

    public void setWirecardPrepareAuthRS(WirecardPrepareAuthRS wirecardPrepareAuthRS) {
        this.wirecardPrepareAuthRS = wirecardPrepareAuthRS;
    }

}
