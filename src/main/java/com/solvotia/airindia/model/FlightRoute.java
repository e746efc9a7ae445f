/*
 * Holds one flight segment's schedule, endpoints, terminals and stop count, keeping each date-time
 * both as the raw "yyyy-MM-dd'T'HH:mm:ss" string and as a parsed Date. Setting the departure or
 * arrival string also runs it through getDateInstance, so the timestamp getters reflect only what
 * went through those two setters. The display getters re-split the stored string rather than
 * reading the Date, so they need the matching setter to have been called first with a string that
 * contains "T". The airport code, city and airport-name setters trim their input.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class FlightRoute implements Serializable {

    /**
     * Parsed form of arrvalDateTime; null until setArrvalDateTime runs, and null again if the
     * string failed to parse.
     */
    private Date timeStampArrivalDate;
    private Date timeStampDepartureDate;

    /**
     * Starts at 0 through the constructor.
     */
    private int stop;
    private String rph;
    private String departureDateTime;
    private String arrvalDateTime;
    private String flightNumber;
    private String srcCode;
    private String srcCity;
    private String srcAirPort;
    private String destCode;
    private String destCity;
    private String destAirport;
    private String departureTerminal;
    private String arrivalTerminal;
    /**
     * Starts as an empty string rather than null.
     */
    private String BookingClassAvail;

    public FlightRoute() {
        stop = 0;
        BookingClassAvail = "";
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public Date getTimeStampArrivalDate() {
        return timeStampArrivalDate;
    }

    /**
     * Private, so the Date can change only together with its string through setArrvalDateTime.
     */
    private void setTimeStampArrivalDate(Date timeStampArrivalDate) {
        this.timeStampArrivalDate = timeStampArrivalDate;
    }

    public Date getTimeStampDepartureDate() {
        return timeStampDepartureDate;
    }

    private void setTimeStampDepartureDate(Date timeStampDepartureDate) {
        this.timeStampDepartureDate = timeStampDepartureDate;
    }

    public String getRph() {
        return rph;
    }

    public void setRph(String rph) {
        this.rph = rph;
    }

    public String getArrvalDateTime() {
        return arrvalDateTime;
    }

    public void setArrvalDateTime(String arrvalDateTime) {
        this.arrvalDateTime = arrvalDateTime;
        // A parse failure still stores the string but leaves the timestamp null, because
        // getDateInstance returns null instead of throwing.
        setTimeStampArrivalDate(getDateInstance(arrvalDateTime));
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
        setTimeStampDepartureDate(getDateInstance(departureDateTime));
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        // trim() throws NullPointerException on null input, whereas the terminal and flight number
        // setters store whatever they are given.
        this.srcCode = srcCode.trim();
    }

    public String getSrcCity() {
        return srcCity;
    }

    public void setSrcCity(String srcCity) {
        this.srcCity = srcCity.trim();
    }

    public String getSrcAirPort() {
        return srcAirPort;
    }

    public void setSrcAirPort(String srcAirPort) {
        this.srcAirPort = srcAirPort.trim();
    }

    public String getDestCode() {
        return destCode;
    }

    public void setDestCode(String destCode) {
        this.destCode = destCode.trim();
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity.trim();
    }

    public String getDestAirport() {
        return destAirport;
    }

    public void setDestAirport(String destAirport) {
        this.destAirport = destAirport.trim();
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public String getBookingClassAvail() {
        return BookingClassAvail;
    }

    public void setBookingClassAvail(String bookingClassAvail) {
        BookingClassAvail = bookingClassAvail;
    }

    /**
     * Builds a new SimpleDateFormat on each call and parses in the default time zone. Any
     * exception, including one caused by a null argument, is printed and yields null.
     */
    private Date getDateInstance(String strDate) {
        Date date = null;
        try {
            String formate = "yyyy-MM-dd'T'HH:mm:ss";
            DateFormat df = new SimpleDateFormat(formate);
            date = df.parse(strDate);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Splits the stored string on "T" and the date part on "-", loads year, month and day into a
     * Calendar, and formats it as a short weekday, day and month. Only parse errors are caught and
     * give ""; a null string or a date part with fewer than three pieces throws before the try
     * block.
     */
    public String getDepartureDate() {
        String temp[] = getDepartureDateTime().split("T");

        String tempDate[] = temp[0].split("-");

        String selectedYear = tempDate[0];
        String selectedMonth = tempDate[1];
        String selectedDay = tempDate[2];

        String formattedDate = "";

        try {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, Integer.parseInt(selectedYear));
            // Calendar months are zero-based, so a month text of "03" becomes 2.
            cal.set(Calendar.MONTH, Integer.parseInt(selectedMonth) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(selectedDay));
            // Weekday and month names come from the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat();
            String DATE_FORMAT = "EEE, dd MMM";
            sdf.applyPattern(DATE_FORMAT);
            formattedDate = sdf.format(cal.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Keeps only hours and minutes: for a time part "14:30:00" the tokens "14" and "30" are joined
     * as "14:30" and the seconds are dropped. A time part with fewer than two colon-separated
     * tokens throws NoSuchElementException.
     */
    public String getDepartureTime() {
        String temp[] = getDepartureDateTime().split("T");


        StringTokenizer tokens = new StringTokenizer(temp[1], ":");

        String first = tokens.nextToken();
        String second = tokens.nextToken();

        String departTime = first + ":" + second;
        return departTime;
    }

    /**
     * Uses the same steps and failure cases as getDepartureDate, applied to the arrival string.
     */
    public String getArrvalDate() {
        String temp[] = getArrvalDateTime().split("T");

        String tempDate[] = temp[0].split("-");

        String selectedYear = tempDate[0];
        String selectedMonth = tempDate[1];
        String selectedDay = tempDate[2];

        String formattedDate = "";

        try {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, Integer.parseInt(selectedYear));
            cal.set(Calendar.MONTH, Integer.parseInt(selectedMonth) - 1);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(selectedDay));

            SimpleDateFormat sdf = new SimpleDateFormat();
            String DATE_FORMAT = "EEE, dd MMM";
            sdf.applyPattern(DATE_FORMAT);
            formattedDate = sdf.format(cal.getTime());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Arrival counterpart of getDepartureTime, with the same hour:minute trimming.
     */
    public String getArrvalTime() {
        String temp[] = getArrvalDateTime().split("T");

        StringTokenizer tokens = new StringTokenizer(temp[1], ":");

        String first = tokens.nextToken();
        String second = tokens.nextToken();

        String arrivalTime = first + ":" + second;
        return arrivalTime;
    }

}
