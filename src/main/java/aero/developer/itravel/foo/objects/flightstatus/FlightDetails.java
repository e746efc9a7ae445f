/*
 * Holds one flight leg parsed by Gson, with scheduled, estimated and actual times for each end,
 * and builds display text from them. getDepDate and getArrDate pick the most current non-empty
 * time. getFlightStatusToDisplay adds remaining-time text, taken from the attached departure or
 * arrival status, in front of the status word. The date helpers delegate parsing and formatting to
 * AppUtils. The text helpers read string resources through the AppController singleton, so they
 * need the application to be running.
 */
package aero.developer.itravel.foo.objects.flightstatus;

import aero.developer.itravel.foo.AppController;

import android.content.Context;

import common.app.base.core.utils.AppUtils;

import com.solvotia.airindia.ui.R;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public class FlightDetails
{
    @SerializedName("departureAirport")
    private AirportDetails depAirport;
    @SerializedName("arrivalAirport")
    private AirportDetails arrAirport;
    @SerializedName("depScheduled")
    private String depScheduled;
    @SerializedName("depEstimated")
    private String depEstimated;
    @SerializedName("depActual")
    private String depActual;
    @SerializedName("arrScheduled")
    private String arrScheduled;
    @SerializedName("arrEstimated")
    private String arrEstimated;
    @SerializedName("arrActual")
    private String arrActual;
    @SerializedName("flightNumber")
    private String flightNumber;
    @SerializedName("equipment")
    private String equipment;
    @SerializedName("flightStatus")
    private String flightStatus;
    @SerializedName("marketingAirline")
    private String marketingAirline;
    @SerializedName("operatingAirline")
    private String operatingAirline;
    /**
     * These two fields carry no SerializedName, so Gson maps them by field name when those keys
     * appear, and they can also be set through the setters.
     */
    private FlightDepartureArrivalStatus departureStatus;
    private FlightDepartureArrivalStatus arrivalStatus;

    // Formats a "HH:mm:ss.SSS" duration as localized hours and minutes text
    private String getDateInHoursAndMinutes(String strTime)
    {
        // Resources come from the application context, so this can run without an Activity but not
        // before AppController is created.
        Context context = AppController.getInstance().getApplicationContext();
        Calendar cal = Calendar.getInstance();
        Date date = AppUtils.parseTime(strTime, "HH:mm:ss.SSS");
        cal.setTime(date);
        // Only the hour-of-day and minute fields are read; seconds and milliseconds are dropped,
        // so 02:05:30.000 yields the hours text for 2, a space, then the minutes text for 5.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minutes = cal.get(Calendar.MINUTE);
        String status = "";
        if (hour > 0)
        {
            status = status + context.getResources().getString(R.string.remaining_time_in_hours, String.valueOf(hour));
        }
        // When both parts are zero nothing is added and the result is an empty string, for example
        // for 00:00:45.000.
        if (minutes > 0)
        {
            status = !status.equalsIgnoreCase("") ? status + " " : status;
            status = status + context.getResources().getString(R.string.remaining_time_in_minutes, String.valueOf(minutes));
        }
        return status;
    }

    public AirportDetails getArrAirport()
    {
        return arrAirport;
    }

    /**
     * Prefers the actual time, then the estimated one, then the scheduled one; null and empty
     * strings are both skipped, and an empty string is returned when none is set.
     */
    public String getArrDate()
    {
        if (arrActual != null && !arrActual.equalsIgnoreCase(""))
        {
            return arrActual;
        } else if (arrEstimated != null && !arrEstimated.equalsIgnoreCase(""))
        {
            return arrEstimated;
        } else if (arrScheduled != null && !arrScheduled.equalsIgnoreCase(""))
        {
            return arrScheduled;
        } else
        {
            return "";
        }
    }

    public FlightDepartureArrivalStatus getArrivalStatus()
    {
        return arrivalStatus;
    }

    public AirportDetails getDepAirport()
    {
        return depAirport;
    }

    /**
     * Uses the same actual, estimated, scheduled order as getArrDate, falling back to an empty
     * string.
     */
    public String getDepDate()
    {
        if (depActual != null && !depActual.equalsIgnoreCase(""))
        {
            return depActual;
        } else if (depEstimated != null && !depEstimated.equalsIgnoreCase(""))
        {
            return depEstimated;
        } else if (depScheduled != null && !depScheduled.equalsIgnoreCase(""))
        {
            return depScheduled;
        } else
        {
            return "";
        }
    }

    public FlightDepartureArrivalStatus getDepartureStatus()
    {
        return departureStatus;
    }

    public String getEquipment()
    {
        return equipment;
    }

    public String getFlightNumber()
    {
        return flightNumber;
    }

    public String getFlightStatus()
    {
        return flightStatus;
    }

    /**
     * An arrival status takes precedence. A departure status is used only when there is no arrival
     * status and no actual arrival time has been recorded. The status word is always appended
     * last.
     */
    public String getFlightStatusToDisplay()
    {
        String status = "";
        if (arrivalStatus != null)
        {
            status = status + getDateInHoursAndMinutes(getArrivalStatus().getTime());
        } else if (departureStatus != null && (arrActual == null || arrActual.equalsIgnoreCase("")))
        {
            status = status + getDateInHoursAndMinutes(getDepartureStatus().getTime());
        }
        // A separating space is added only when remaining-time text was produced, so with no
        // status objects the result is just the status word.
        status = !status.equalsIgnoreCase("") ? status + " " : status;
        status = status + flightStatus;
        return status;
    }

    public String getMarketingAirline()
    {
        return marketingAirline;
    }

    /**
     * Falls back to the marketing airline when no operating airline is set.
     */
    public String getOperatingAirline()
    {
        return operatingAirline == null ? marketingAirline : operatingAirline;
    }

    /**
     * A null input is returned unchanged; otherwise the text is parsed with a millisecond
     * timestamp pattern and reformatted with the given pattern.
     */
    public String getReadableDate(String dateString, String format)
    {
        if (dateString != null)
        {
            // A trailing UTC designator is turned into an explicit offset
            if (dateString.contains("Z"))
            {
                // Every Z in the text is removed and +00:00 is appended, so a value ending in Z
                // keeps its digits and gains an explicit zero offset.
                dateString = dateString.replace("Z", "");
                dateString = dateString + "+00:00";
            }
            Date date = AppUtils.parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSS");
            dateString = AppUtils.formatDate(date, format);
        }
        return dateString;
    }

    /**
     * Follows the same steps as getReadableDate, but the final formatting goes through
     * AppUtils.formatScheduledDate.
     */
    public String getReadableDateScheduled(String dateString, String format)
    {
        if (dateString != null)
        {
            if (dateString.contains("Z"))
            {
                dateString = dateString.replace("Z", "");
                dateString = dateString + "+00:00";
            }
            Date date = AppUtils.parseDate(dateString, "yyyy-MM-dd'T'HH:mm:ss.SSS");
            dateString = AppUtils.formatScheduledDate(date, format);
        }
        return dateString;
    }

    public void setArrAirport(AirportDetails arrAirport)
    {
        this.arrAirport = arrAirport;
    }

    /**
     * Sets only the scheduled arrival, so getArrDate returns this value only while the actual and
     * estimated arrival times are empty.
     */
    public void setArrDate(String arrScheduled)
    {
        this.arrScheduled = arrScheduled;
    }

    public void setArrivalStatus(FlightDepartureArrivalStatus arrStatus)
    {
        this.arrivalStatus = arrStatus;
    }

    public void setDepAirport(AirportDetails depAirport)
    {
        this.depAirport = depAirport;
    }

    /**
     * Sets only the scheduled departure, so getDepDate returns it only when the actual and
     * estimated departure times are empty.
     */
    public void setDepDate(String depScheduled)
    {
        this.depScheduled = depScheduled;
    }

    public void setDepartureStatus(FlightDepartureArrivalStatus depStatus)
    {
        this.departureStatus = depStatus;
    }

    public void setEquipment(String equipment)
    {
        this.equipment = equipment;
    }

    public void setFlightNumber(String flightNumber)
    {
        this.flightNumber = flightNumber;
    }

    public void setFlightStatus(String flightStatus)
    {
        this.flightStatus = flightStatus;
    }

    public void setMarketingAirline(String marketingAirline)
    {
        this.marketingAirline = marketingAirline;
    }

    public void setOperatingAirline(String operatingAirline)
    {
        this.operatingAirline = operatingAirline;
    }

    public String toString()
    {
        return "FlightDetails{" +
                "depAirport=" + depAirport +
                ", arrAirport=" + arrAirport +
                ", depScheduled='" + depScheduled + '\'' +
                ", depEstimated='" + depEstimated + '\'' +
                ", depActual='" + depActual + '\'' +
                ", arrScheduled='" + arrScheduled + '\'' +
                ", arrEstimated='" + arrEstimated + '\'' +
                ", arrActual='" + arrActual + '\'' +
                ", flightNumber='" + flightNumber + '\'' +
                ", equipment='" + equipment + '\'' +
                ", flightStatus='" + flightStatus + '\'' +
                ", marketingAirline='" + marketingAirline + '\'' +
                ", operatingAirline='" + operatingAirline + '\'' +
                ", departureStatus=" + departureStatus +
                ", arrivalStatus=" + arrivalStatus +
                '}';
    }

}
