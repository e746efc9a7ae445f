/*
 * Holds one airport entry of a flight status reply, mapped by Gson from the JSON keys named in the
 * annotations. Its two title methods build display text by joining fields. A field that is null
 * prints as the word null.
 */
package aero.developer.itravel.foo.objects.flightstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirportDetails
{
    /**
     * Expose only matters when the Gson instance excludes fields without it; with a default Gson
     * every field here is mapped regardless.
     */
    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("country")
    public String country;

    @Expose
    @SerializedName("timezone")
    public String timezone;

    @Expose
    @SerializedName("terminal")
    public String terminal;

    @Expose
    @SerializedName("gate")
    public String gate;

    /**
     * Concatenates with no space before the parenthesis: name Central with code ABC gives
     * Central(ABC).
     */
    public String getAirportTitle()
    {
        return name + "(" + code + ")";
    }

    public String getCity()
    {
        return city;
    }

    /**
     * Joins with a bare comma and no space: city Paris with country France gives Paris,France.
     */
    public String getCityTitle()
    {
        return city + "," + country;
    }

    public String getCode()
    {
        return code;
    }

    public String getCountry()
    {
        return country;
    }

    public String getGate()
    {
        return gate;
    }

    public String getName()
    {
        return name;
    }

    public String getTerminal()
    {
        return terminal;
    }

    public String getTimezone()
    {
        return timezone;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setGate(String gate)
    {
        this.gate = gate;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTerminal(String terminal)
    {
        this.terminal = terminal;
    }

    public void setTimezone(String timezone)
    {
        this.timezone = timezone;
    }

    public String toString()
    {
        return "AirportDetails{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", timezone='" + timezone + '\'' +
                ", terminal='" + terminal + '\'' +
                ", gate='" + gate + '\'' +
                '}';
    }

}
