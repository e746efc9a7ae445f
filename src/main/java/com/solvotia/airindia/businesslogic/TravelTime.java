/*
 * Works out a flight's duration from local departure and arrival timestamps. Each timestamp is
 * parsed in the time zone that AirportDB gives for its airport, so the difference is real elapsed
 * time. calculateTravelTime stores the result in hour and minute, which the getters and
 * getDiffefrnce then read; before that call both are 0. If either timestamp fails to parse, the
 * call returns early and the fields keep their earlier values.
 */
package com.solvotia.airindia.businesslogic;

import android.content.Context;

import com.solvotia.airindia.db.AirportDB;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TravelTime {
	Context context;
	private Date timeStampDepartureDateTime;
	private Date timeStampArrivalDateTime;
	long hour;
	long minute;

	public TravelTime(Context pContext) {
		context = pContext;
	}

	public void calculateTravelTime(String departureTimeStamp, String arrivalTimeStamp, String pDeparture, String pArrival) {
		AirportDB airportDb = new AirportDB(context);
		String timeZoneDeparture = airportDb.getTimeZoneName(pDeparture);
		String timeZoneArrival = airportDb.getTimeZoneName(pArrival);
		timeStampDepartureDateTime = getDateInstance(departureTimeStamp, timeZoneDeparture);
		timeStampArrivalDateTime = getDateInstance(arrivalTimeStamp, timeZoneArrival);

		if (timeStampDepartureDateTime == null || timeStampArrivalDateTime == null) {
			return;
		}
		long diff = timeStampArrivalDateTime.getTime() - timeStampDepartureDateTime.getTime();

		long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
		hour = TimeUnit.MILLISECONDS.toHours(diff);
		// Minutes are what is left after the whole hours. For example, a gap of 19,800,000 ms is
		// 19800 seconds and 5 hours, so minute is (19800 - 18000) / 60 = 30.
		minute = (seconds - hour * 3600) / 60;
	}

	private Date getDateInstance(String strDate, String timeZone) {
		Date date = null;
		try {
			String formate = "yyyy-MM-dd'T'HH:mm:ss";
			DateFormat df = new SimpleDateFormat(formate);
			df.setTimeZone(TimeZone.getTimeZone(timeZone));

			date = df.parse(strDate);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// This returns null when parsing fails. calculateTravelTime then skips the calculation.
		return date;
	}

	public long getHour() {
		return hour;
	}

	public long getMinute() {
		return minute;
	}

	public String getDiffefrnce() {
		return hour + " h " + minute + " m";
	}

}
