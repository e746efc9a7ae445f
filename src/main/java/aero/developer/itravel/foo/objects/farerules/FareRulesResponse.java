/*
 * Holds the result of a fare rules request: a success flag, an authorisation flag, a processing
 * time, the list of fare rules and untyped error and warning lists. It has no logic, and every
 * field stays null until a setter or a deserializer assigns it. It implements only Serializable,
 * so it is carried across components whole, and the FareRule elements in its list must stay
 * Serializable for that to work.
 */
package aero.developer.itravel.foo.objects.farerules;

import java.io.Serializable;
import java.util.List;

public class FareRulesResponse implements Serializable
{
    private String airline;
    private Boolean authorisedAPI;
    private Integer processingDurationMillis;
    private Boolean success;
    private List<FareRule> fareRules = null;
    private List<Object> errors = null;
    private List<Object> warnings = null;
    /**
     * Fixed stream version for Java serialization; changing it breaks reading instances serialized
     * before the change.
     */
    private final static long serialVersionUID = -5499899326934241841L;

    public String getAirline()
    {
        return airline;
    }

    public Boolean getAuthorisedAPI()
    {
        return authorisedAPI;
    }

    public List<Object> getErrors()
    {
        return errors;
    }

    public List<FareRule> getFareRules()
    {
        return fareRules;
    }

    public Integer getProcessingDurationMillis()
    {
        return processingDurationMillis;
    }

    public Boolean getSuccess()
    {
        return success;
    }

    public List<Object> getWarnings()
    {
        return warnings;
    }

    public void setAirline(String airline)
    {
        this.airline = airline;
    }

    public void setAuthorisedAPI(Boolean authorisedAPI)
    {
        this.authorisedAPI = authorisedAPI;
    }

    public void setErrors(List<Object> errors)
    {
        this.errors = errors;
    }

    public void setFareRules(List<FareRule> fareRules)
    {
        this.fareRules = fareRules;
    }

    public void setProcessingDurationMillis(Integer processingDurationMillis)
    {
        this.processingDurationMillis = processingDurationMillis;
    }

    public void setSuccess(Boolean success)
    {
        this.success = success;
    }

    public void setWarnings(List<Object> warnings)
    {
        this.warnings = warnings;
    }
}
