/*
 * Wraps one authorisation reply: two flags, two strings, an optional WireCard3DAuth payload and
 * two lists. Unlike its payload it implements neither Parcelable nor Serializable, and toString
 * nests the payload's own toString.
 */
package aero.developer.itravel.foo.objects;

import java.util.ArrayList;
import java.util.List;

public class WireCardAuthResult {
    private String processingDurationMillis = null;
    private boolean authorisedAPI = false;
    private boolean success = false;
    private String airline = null;
    /**
     * Null until setData runs; nothing here ties it to success, so callers must check it before
     * reading payload fields.
     */
    private WireCard3DAuth data = null;
    /**
     * Both lists start empty, so getters return non-null unless a setter was given null; setters
     * and getters share the list reference without copying, so changes made through a returned
     * list show up here.
     */
    private List<Error> Errors = new ArrayList<>();
    /**
     * Holds plain strings, not Warning objects.
     */
    private List<String> Warnings = new ArrayList<>();


    public String getAirline() {
        return airline;
    }

    public WireCard3DAuth getData() {
        return data;
    }

    public List<Error> getErrors() {
        return Errors;
    }

    public String getProcessingDurationMillis() {
        return processingDurationMillis;
    }

    public List<String> getWarnings() {
        return Warnings;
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

    public void setData(WireCard3DAuth data) {
        this.data = data;
    }

    public void setErrors(List<Error> errors) {
        Errors = errors;
    }

    public void setProcessingDurationMillis(String processingDurationMillis) {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWarnings(List<String> warnings) {
        Warnings = warnings;
    }

    @Override
    public String toString() {
        return "WireCardAuthResult{" +
                "processingDurationMillis='" + processingDurationMillis + '\'' +
                ", authorisedAPI=" + authorisedAPI +
                ", success=" + success +
                ", airline='" + airline + '\'' +
                ", data=" + data +
                ", Errors=" + Errors +
                ", Warnings=" + Warnings +
                '}';
    }
}
