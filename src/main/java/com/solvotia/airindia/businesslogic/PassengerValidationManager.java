/*
 * Static checks used when validating passenger details: character-class tests on names and
 * document numbers, date comparisons against today, and ages at the journey date. getDiffYears
 * counts whole years from calendar fields, while isDateOfJouneyBw0To2Yrs counts elapsed days and
 * divides by 365.25. No state is kept between calls.
 */
package com.solvotia.airindia.businesslogic;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PassengerValidationManager {
	/**
	 * matches requires the whole string to fit, so only one or more ASCII letters pass. An empty
	 * string, or one with spaces or accents, fails.
	 */
	public static boolean isAlpha(String name) {
		return name.matches("[a-zA-Z]+");
	}

	public static boolean isAlphaNumeric(String myString) {
		return myString.matches("[A-Za-z0-9]+");
	}

	public static boolean isTodayDate(String sDate) {
		// Formatting both dates to day, month and year compares calendar days only and ignores the
		// time of day.
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
		Date todayDate = new Date();
		Date myDate = new Date(sDate);
		return sdf.format(todayDate).equals(sdf.format(myDate));
	}

	public static boolean isAfterDate(String sDate) {
		Date myDate = new Date(sDate);
		Calendar now = Calendar.getInstance();
		Calendar myDateCalender = Calendar.getInstance();
		myDateCalender.setTime(myDate);
		// The comparison is with the current instant, time included, so a moment earlier today is
		// not after now.
		return myDateCalender.after(now);
	}

	public static Date getDate(String strDate, String pattern) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.parse(strDate);
	}

	/**
	 * Checks whether the age at the journey date lies in [fromAgeInYears, toAgeInYears).
	 */
	public static boolean isAgeBetweenJouneyDateExclusive(Date journeyDate, Date dob, int fromAgeInYears, int toAgeInYears) {
		int diff = getDiffYears(dob, journeyDate);
		return (diff >= fromAgeInYears && diff < toAgeInYears);
	}

	public static int getDiffYears(Date dob, Date jDate) {
		Calendar dobCalendar = getCalendar(dob);
		Calendar journeyCalendar = getCalendar(jDate);
		int diff = journeyCalendar.get(Calendar.YEAR) - dobCalendar.get(Calendar.YEAR);
		// A year is taken off when the birthday has not yet come in the journey year. For example,
		// if the years differ by 20 but the birth day of month is 15 and the journey is on the
		// 14th of the same month, the age is 19.
		if (dobCalendar.get(Calendar.MONTH) > journeyCalendar.get(Calendar.MONTH)
				|| (dobCalendar.get(Calendar.MONTH) == journeyCalendar.get(Calendar.MONTH) && dobCalendar.get(Calendar.DATE) > journeyCalendar
						.get(Calendar.DATE))) {
			diff--;
		}
		return diff;
	}

	private static Calendar getCalendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	public static boolean isDateOfJouneyBw0To2Yrs(String journeyDate, String dob) {
		try {
			// journeyDate must be year-month-day separated by hyphens. Calendar months start at 0,
			// hence the minus one. The journey keeps the current time of day, while the birth date
			// parses to midnight.
			String[] sTemp = journeyDate.split("-");
			Calendar calJourneyDate = Calendar.getInstance();
			calJourneyDate.set(Calendar.YEAR, Integer.parseInt(sTemp[0]));
			calJourneyDate.set(Calendar.MONTH, (Integer.parseInt(sTemp[1]) - 1));
			calJourneyDate.set(Calendar.DAY_OF_MONTH, Integer.parseInt(sTemp[2]));

			Calendar calDOB = Calendar.getInstance();
			Date today = new Date();
			SimpleDateFormat sdfDOB = new SimpleDateFormat("dd MMM yyyy");
			Date dateDOB = sdfDOB.parse(dob);
			calDOB.setTime(dateDOB);

			// This counts the days from birth to the journey, so a birth date after the journey
			// gives a span that is not positive.
			long daysBetween = daysBetween(calDOB, calJourneyDate);

			// The bounds are strict: 730 days gives 730 / 365.25 = 1.9986 and passes, and 731
			// gives 2.0014 and fails. A birth date on or after the journey also fails. Any format
			// or parse error is caught and gives false.
			double inYrs = ((double) daysBetween) / 365.25;
			if (inYrs > 0 && inYrs < 2)
				return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	private static long daysBetween(Calendar startDate, Calendar endDate) {
		long end = endDate.getTimeInMillis();
		long start = startDate.getTimeInMillis();
		// toDays truncates toward zero, so a partial day is dropped.
		return TimeUnit.MILLISECONDS.toDays(end - start);
	}
}
