/*
 * Models one journey as an ordered list of FlightRoute legs, taking departure data from the first
 * leg and arrival data from the last. The string getters split an ISO-style "date T time" value
 * from those legs into a display date and an "HH:mm" time, while the Date getters serve custom
 * formatting and seconds past midnight. Every method except the plain accessors needs
 * arrFlightRoute to be set and non-empty.
 */
package com.solvotia.airindia.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

public class Flight implements Serializable{

	private ArrayList<FlightRoute> arrFlightRoute;
	private FlightRouteSequence flightRouteSequence;

	public ArrayList<FlightRoute> getArrFlightRoute() {
		return arrFlightRoute;
	}

	/**
	 * Adds each leg's own stops to the connections between legs, which number one fewer than the
	 * legs. Example: legs with 1 and 0 stops give 1 + 0 + 1 = 2; one direct leg gives 0; an empty
	 * list gives -1.
	 */
	public int getStop() {
		int stop = 0;
		Iterator<FlightRoute> iterator = arrFlightRoute.iterator();

		while (iterator.hasNext()) {
			FlightRoute route = iterator.next();
			stop = stop + route.getStop();
		}
		stop = stop + (arrFlightRoute.size() - 1);

		return stop;
	}

	public void setArrFlightRoute(ArrayList<FlightRoute> arrFlightRoute) {
		this.arrFlightRoute = arrFlightRoute;
	}

	public FlightRouteSequence getFlightRouteSequence() {
		return flightRouteSequence;
	}

	public void setFlightRouteSequence(FlightRouteSequence flightRouteSequence) {
		this.flightRouteSequence = flightRouteSequence;
	}

	public Date getTimeStampArrivalDate() {
		return arrFlightRoute.get(arrFlightRoute.size() - 1).getTimeStampArrivalDate();
	}

	public Date getTimeStampDepartureDate() {

		return arrFlightRoute.get(0).getTimeStampDepartureDate();
	}

	public String getArrvalDateTime() {
		return arrFlightRoute.get(arrFlightRoute.size() - 1).getArrvalDateTime();
	}

	public String getDepartureDateTime() {

		return arrFlightRoute.get(0).getDepartureDateTime();
	}

	/**
	 * Builds a new formatter from the caller's pattern on each call and applies it to the first
	 * leg's departure Date.
	 */
	public String getDepartureDateTime(String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(arrFlightRoute.get(0).getTimeStampDepartureDate());
	}
	public String getArrivalDateTime(String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(arrFlightRoute.get(arrFlightRoute.size() - 1).getTimeStampArrivalDate());
	}

	/**
	 * Splits the departure string at "T" and its date part at "-" into year, month and day, loads
	 * them into a Calendar with the month made zero-based, and formats it as weekday, day and
	 * short month. A non-numeric part is caught and leaves "" as the result, but a string without
	 * "T" or with fewer than three date parts throws before the try.
	 */
	public String getDepartureDate() {
		String[] temp = getDepartureDateTime().split("T");
		String[] tempDate = temp[0].split("-");
		String selectedYear = tempDate[0];
		String selectedMonth = tempDate[1];
		String selectedDay = tempDate[2];

		String final_date = "";
		
		
		System.out.println(" YEAR : " + selectedYear + " Month : "
				+ selectedMonth + " Day : " + selectedDay);
		
		
		 
            try 
            {
               
                // Only the date fields are set; the current time of day left in the Calendar does
                // not show in the day-only pattern.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, Integer.parseInt(selectedYear));
                cal.set(Calendar.MONTH, Integer.parseInt(selectedMonth) - 1);
                cal.set(Calendar.DATE, Integer.parseInt(selectedDay));
                
                SimpleDateFormat sdf = new SimpleDateFormat();
                String DATE_FORMAT = "EEE, dd MMM";
                sdf.applyPattern(DATE_FORMAT);
                final_date = sdf.format(cal.getTime());
                System.out.println("*** TIME : " + final_date);
                
              
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }
		
		System.out.println("*** Departure DATE @Sameer " + final_date);
		return final_date;
	}

	/**
	 * Takes the text after "T" and keeps its first two colon-separated tokens, so "10:30:00"
	 * becomes "10:30".
	 */
	public String getDepartureTime() {
		String[] temp = getDepartureDateTime().split("T");
		StringTokenizer tokens = new StringTokenizer(temp[1], ":");
		String first = tokens.nextToken();

		String second = tokens.nextToken();

		String departTime = first + ":" + second;
		return departTime;
	}

	/**
	 * Builds the arrival date the same way getDepartureDate builds the departure date, from the
	 * last leg's arrival string.
	 */
	public String getArrvalDate() {
		String[] temp = getArrvalDateTime().split("T");
		String[] tempDate = temp[0].split("-");
		String selectedYear = tempDate[0];
		String selectedMonth = tempDate[1];
		String selectedDay = tempDate[2];

		String final_date = "";
		
		
		System.out.println(" YEAR : " + selectedYear + " Month : "
				+ selectedMonth + " Day : " + selectedDay);
		
		
		 
            try 
            {
               
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, Integer.parseInt(selectedYear));
                cal.set(Calendar.MONTH, Integer.parseInt(selectedMonth) - 1);
                cal.set(Calendar.DATE, Integer.parseInt(selectedDay));
                
                SimpleDateFormat sdf = new SimpleDateFormat();
                String DATE_FORMAT = "EEE, dd MMM";
                sdf.applyPattern(DATE_FORMAT);
                final_date = sdf.format(cal.getTime());
                System.out.println("*** TIME : " + final_date);
                
              
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
            }
		
		System.out.println("*** Departure DATE @Sameer " + final_date);
		return final_date;
	}

	public String getArrvalTime() {
		String[] temp = getArrvalDateTime().split("T");
		StringTokenizer tokens = new StringTokenizer(temp[1], ":");
		String first = tokens.nextToken();

		String second = tokens.nextToken();

		String arrivalTime = first + ":" + second;

		System.out.println("------ Arrival TIME TEST @Sameer " + arrivalTime);

		return arrivalTime;
	}

	/**
	 * Converts the first leg's departure Date to seconds past midnight in the default time zone:
	 * 10:30:15 gives 10*3600 + 30*60 + 15 = 37815.
	 */
	public int getDepartureTimeInSecond() {
	    Date timeStampDepartureDate = getTimeStampDepartureDate();
        int hh = timeStampDepartureDate.getHours();
        int mm = timeStampDepartureDate.getMinutes();
        int ss = timeStampDepartureDate.getSeconds();
		return (hh*3600+mm*60+ss);
	}

	public String getSourceAirportName() {
		return arrFlightRoute.get(0).getSrcAirPort();
	}

	public String getDestAirportName() {
		return arrFlightRoute.get(arrFlightRoute.size() - 1).getDestAirport();
	}

}
