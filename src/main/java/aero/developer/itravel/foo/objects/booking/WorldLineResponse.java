/*
 * Serializable holder for a payment gateway reply. It stores where to post (postUrl, method,
 * action), the form parameters, a transaction reference, optional redirect HTML, status flags, and
 * lists of errors and warnings. getQueryParams is the only method that computes anything: it turns
 * paramList into a URL-encoded form body, passing each key and value through encodeFormPart. The
 * other members only store and return fields.
 */
package aero.developer.itravel.foo.objects.booking;

import aero.developer.itravel.foo.objects.Warning;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description: POJO for world line response
 */

public class WorldLineResponse implements Serializable {
    private static final long serialVersionUID = -4862303490968814675L;

    private String postUrl;
    private Map<String,Object> paramList;
    private String txnrefno;
    /**
     * Typed as Object, so its runtime type depends on how the instance was filled. Callers must
     * check that type before using the value.
     */
    private Object redirectHtml;
    private String method;
    private String name;
    private String action;
    private int processingDurationMillis;
    private boolean authorisedAPI;
    private boolean success;
    private String airline;
    /**
     * Starts null, so getErrors returns null until setErrors runs or the field is filled on
     * deserialization, and the same holds for warnings.
     */
    private List<Error> errors = null;
    private List<Warning> warnings = null;

    public String getAction() {
        return action;
    }

    public String getAirline() {
        return airline;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public String getMethod() {
        return method;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParamList() {
        return paramList;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public int getProcessingDurationMillis() {
        return processingDurationMillis;
    }

    /**
     * Joins the params as key=value pairs separated by '&'.
     */
    public String getQueryParams() {
        StringBuilder formBodyBuilder = new StringBuilder();
        // A null or empty map skips the loop, and the method then returns "".
        if(paramList!=null && !paramList.isEmpty()){
            Iterator<Map.Entry<String, Object>> iterator = paramList.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<String,Object> entry = iterator.next();
                // Pairs follow the map's iteration order. Keys and values are appended as their
                // string form, form-encoded as UTF-8, and a null value appears as the text "null".
                // Example: {a=1, b=2} builds "a=1&b=2&".
                formBodyBuilder.append(encodeFormPart(entry.getKey())).append("=").append(encodeFormPart(entry.getValue())).append("&");
            }
        }

        String body =formBodyBuilder.toString();
        // Drops the single trailing '&' left by the loop, so {a=1, b=2} gives "a=1&b=2". The
        // length check keeps substring from being called with -1 on an empty body.
        if (body.length() > 0) {
            body = body.substring(0,body.length()-1);
        }

        return body;
    }

    /**
     * Turns a key or value into its string form and form-encodes it. A space becomes "+", and "&"
     * or "=" inside a value become "%26" and "%3D", which keeps the pairs separable.
     */
    private static String encodeFormPart(Object part) {
        try {
            return URLEncoder.encode(String.valueOf(part), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the Java platform, so this branch is not expected to
            // run. Wrapping the checked exception keeps getQueryParams free of a throws clause.
            throw new IllegalStateException(e);
        }
    }

    public Object getRedirectHtml() {
        return redirectHtml;
    }

    public String getTxnrefno() {
        return txnrefno;
    }

    public List<Warning> getWarnings() {
        return warnings;
    }

    public boolean isAuthorisedAPI() {
        return authorisedAPI;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAction(String action) {
        this.action = action;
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

    public void setMethod(String method) {
        this.method = method;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamList(Map<String, Object> paramList) {
        this.paramList = paramList;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setProcessingDurationMillis(int processingDurationMillis) {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setRedirectHtml(Object redirectHtml) {
        this.redirectHtml = redirectHtml;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTxnrefno(String txnrefno) {
        this.txnrefno = txnrefno;
    }

    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

    @Override
    public String toString() {
        // paramList and redirectHtml are printed in full, through their own toString.
        return "WorldLineResponse{" +
                "postUrl='" + postUrl + '\'' +
                ", paramList=" + paramList +
                ", txnrefno='" + txnrefno + '\'' +
                ", redirectHtml=" + redirectHtml +
                ", method='" + method + '\'' +
                ", name='" + name + '\'' +
                ", action='" + action + '\'' +
                ", processingDurationMillis=" + processingDurationMillis +
                ", authorisedAPI=" + authorisedAPI +
                ", success=" + success +
                ", airline='" + airline + '\'' +
                ", errors=" + errors +
                ", warnings=" + warnings +
                '}';
    }
}
