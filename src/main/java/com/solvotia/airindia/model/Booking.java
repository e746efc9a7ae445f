/*
 * Carries a flight search as public mutable fields: endpoints as codes and Airport objects, dates,
 * passenger counts per age group, cabin and trip type; toString reports only trip type and dates.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;

public class Booking implements Serializable{

    public String from1;
    public String to1;
    public String departuredate;
    public String arrivalDate;
    public Airport airportSrc;
    public Airport airportDest;
    public int adults;
    public int children;
    public int infant;
    public String cabin;
    public boolean isRoundTrip;

    public Booking()
    {

    }
    @Override
    public String toString()
    {
        return "isRoundTrip = "+isRoundTrip + " departuredate "+departuredate +" arrivalDate "+arrivalDate;
    }
}
