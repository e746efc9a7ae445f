package aero.developer.itravel.foo.objects.flightstatus;

import g.i.c.a0.a;
import g.i.c.a0.c_2;

/**
 * Fields are public and also have setters, so they can be changed either way. Each field's
 * annotation carries a key string equal to its name.
 */
public class AirportDetails
{
    @a
    @c_2("code")
    public String code;

    @a
    @c_2("name")
    public String name;

    @a
    @c_2("city")
    public String city;

    @a
    @c_2("country")
    public String country;

    @a
    @c_2("timezone")
    public String timezone;

    @a
    @c_2("terminal")
    public String terminal;

    @a
    @c_2("gate")
    public String gate;

    /**
     * Joins name and code with no space, e.g. name "Central" and code "ABC" give "Central(ABC)". A
     * null field appears as the text "null".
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
     * Uses a comma with no space between city and country, and a null part again prints as "null".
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
