/*
 * Helpers that convert dates between epoch milliseconds, pattern text, java.util Calendar values
 * and ThreeTenBP types, and that build display text for durations and elapsed time. Every
 * SimpleDateFormat is created inside its call and never kept. Most parsing helpers catch failures
 * and return null, an empty string, zero or false. Helpers with no try block, such as
 * convertUtcToFormattedLocalTime, dateTimeIntoMillis, convertStringToDate, convertDateTime and
 * formatDateTime, pass parse errors to the caller. Zones differ by helper: some force UTC and
 * others use the device zone, so callers must pick the one that matches how the input text was
 * written.
 */
package com.solvotia.airindia.ui.core.helper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.content.Context
import com.solvotia.airindia.R
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.threeten.bp.Clock
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalUnit
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Formats epoch millis in the device zone and default locale with the MMM dd, yyyy pattern; any
 * error is printed and gives null.
 */
fun Long.convertToMMMDayYear(): String? {
    return try {
        val date = Date(this)
        SimpleDateFormat(DateConstants.DATE_TIMESTAMP_FORMAT_MMM_D_YYYY, Locale.getDefault()).format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Uses the device zone, so near midnight the same millis can give a different day than a UTC
 * formatter.
 */
fun Long.convertToYearMMDD(): String? {
    return try {
        val date = Date(this)
        SimpleDateFormat(DateConstants.DATE_TIMESTAMP_FORMAT_YYYY_MM_DD, Locale.getDefault()).format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Reads yyyy-MM-dd as midnight in the device zone. Parsing is lenient, so month 13 rolls into the
 * next year. Only ParseException is caught.
 */
fun String.yyyMMDDToMillis(): Long? {
    return try {
        val dateFormat = SimpleDateFormat(DateConstants.DATE_TIMESTAMP_FORMAT_YYYY_MM_DD, Locale.getDefault())
        val date = dateFormat.parse(this)
        date?.time
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

/**
 * Reformats yyyy-MM-dd text into E, dd MMM yy with default-locale names; any failure gives an
 * empty string.
 */
fun formatDateEDDMMMYY(inputDate: String): String {
    return try {
        val inputFormat = SimpleDateFormat(DateConstants.DATE_TIMESTAMP_FORMAT_YYYY_MM_DD, Locale.getDefault())
        val outputFormat = SimpleDateFormat(DateConstants.DATE_FORMAT_E_dd_MMM_yy, Locale.getDefault())
        // Parse the input date string

        val date = inputFormat.parse(inputDate) as Date
        // Format the date using the output format
        outputFormat.format(date)
    } catch (e: Exception) {
        ""
    }
}


/**
 * Counts whole days between now and the same moment twelve months earlier, so the result is 365,
 * or 366 when 29 February falls in that span.
 */
fun getYearDifference(): Int {
    val calendar = Calendar.getInstance()
    val dateInMillis = calendar.timeInMillis
    calendar.add(Calendar.MONTH, -12)
    val year = calendar.timeInMillis
    return ((dateInMillis - year) / (1000 * 60 * 60 * 24)).toInt()
}

/**
 * The unit depends on size. Above 3600 seconds it shows hours and minutes, so 3900 gives 1 HR 5
 * MINS. From 60 up to 3600 inclusive it shows whole minutes, so exactly 3600 gives 60 MINS. Below
 * 60 it shows seconds as they are.
 */
fun formatSecondToHourMinute(seconds: Long): String {
    return if (seconds > 3600) {
        formatSecondsToHoursMinutesUppercase(seconds)
    } else if (seconds >= 60) {
        "${(seconds / 60)} MINS"
    } else {
        "$seconds SEC"
    }
}

/**
 * Leftover seconds are dropped, so 3725 gives 1 HR 2 MINS.
 */
fun formatSecondsToHoursMinutesUppercase(seconds: Long): String {
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    return "$hours HR $minutes MINS"
}

/**
 * The range 0..10 is inclusive, so eleven years are returned, starting with the current year.
 */
fun getNext10Years(): List<Int> {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    val next10Years = mutableListOf<Int>()

    for (i in 0..10) {
        next10Years.add(currentYear + i)
    }

    return next10Years
}

/**
 * Compares against local midnight today, so any time earlier today is not past, while any earlier
 * day is. Month names are parsed in English, and parse failures are printed and give false.
 */
fun String.isPastDate(format: String): Boolean {
    val dateFormat = SimpleDateFormat(format, Locale.ENGLISH)

    try {
        val date = dateFormat.parse(this) ?: return false
        val calendar = Calendar.getInstance()
        calendar.time = date

        val todayCalendar = Calendar.getInstance()
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
        todayCalendar.set(Calendar.MINUTE, 0)
        todayCalendar.set(Calendar.SECOND, 0)
        todayCalendar.set(Calendar.MILLISECOND, 0)

        return calendar.before(todayCalendar)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return false
}

/**
 * Seconds are dropped and hours are not capped at 24. For example, 5,400,000 ms gives 1 hr 30 min,
 * 3,600,000 gives 1 hr, and 59,999 gives null because both parts are zero.
 */
fun millisecondsToTimeString(milliseconds: Long): String? {
    val seconds = milliseconds / 1000
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60

    val hoursString = if (hours > 0) "$hours hr" else null
    val minutesString = if (minutes > 0) "$minutes min" else null

    val time = if (hours > 0 && minutes > 0) {
        "$hoursString $minutesString"
    } else if (hours > 0 && minutes == 0L) {
        hoursString
    } else if (minutes > 0) {
        minutesString
    } else {
        null
    }

    return time
}

/**
 * Returns only the seconds within the current minute, zero-padded, so 125,000 ms gives 05.
 */
fun formatTime(milliseconds: Long) : String {
    val minutes = milliseconds / 60000
    val seconds = (milliseconds % 60000) / 1000
    return String.format("%02d", seconds)
}

/**
 * Midnight at the start of the year in the device zone, printed as yyyyMMddHHmmss; Calendar month
 * index 0 is January, so the text ends in 0101000000.
 */
fun toYearStartDateTime(year: Int): String {
    val calendar = Calendar.getInstance()
    calendar.set(year, 0, 1, 0, 0, 0)
    val date = calendar.time
    val formatter = SimpleDateFormat("yyyyMMddHHmmss")
    return formatter.format(date)
}


/**
 * Holds no state: each member reads only its arguments and the clock.
 */
object DateUtils {

    /**
     * Day and month names are always English, whatever the device language. The zone is UTC when
     * isUTC is set and the device zone otherwise. Any failure gives an empty string.
     */
    fun getDateStringFromMillisecondWithEnglishLocale(
        milli: Long,
        outputFormat: String,
        isUTC: Boolean
    ): String {
        return runCatching {
            val date = Date(milli)
            val simpleDateFormat = SimpleDateFormat(outputFormat, Locale.ENGLISH)
            if (isUTC) simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            simpleDateFormat.format(date)
        }.getOrDefault("")
    }

    /**
     * Formats the current moment with default-locale names; isUTC switches the zone from the
     * device's to UTC, and a bad pattern gives an empty string.
     */
    fun getCurrentDateTime(format: String, isUTC: Boolean): String {
        return try {
            val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
            if (isUTC) simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            simpleDateFormat.format(Date())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Reads the input as UTC and returns the time left until it. The remainder is truncated to
     * whole minutes, so 5,400,000 ms left gives 01 Hr : 30 Mins and 2,700,000 gives 45 Mins.
     */
    fun estimatedTimeToArrive(arrivalTimeUTC: String, utcTimeFormat: String): String? {
        return try {
            val sdf = SimpleDateFormat(utcTimeFormat, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val arrivalDate = sdf.parse(arrivalTimeUTC)
            // Only the instant is used, so the Calendar's zone has no effect here.
            val currentUtcTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time

            arrivalDate?.let {
                val differenceMillis = it.time - currentUtcTime.time
                // This returns null from estimatedTimeToArrive itself, not just from the let
                // block, when the arrival has already passed.
                if (differenceMillis < 0) return null
                val hours = (differenceMillis / (1000 * 60 * 60))
                val minutes = (differenceMillis / (1000 * 60)) % 60
                if (hours == 0L) {
                    "${String.format(Locale.ENGLISH, "%02d", minutes)} Mins"
                } else {
                    String.format(Locale.ENGLISH, "%02d", hours) +
                            " Hr : " +
                            String.format(Locale.ENGLISH, "%02d", minutes) +
                            " Mins"
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Defaults to UTC, unlike getDateStringFromMillisecondWithEnglishLocale; names follow the
     * device locale.
     */
    fun getDateStringFromMillisecond(
        milli: Long,
        dateFormat: String,
        isUTC: Boolean = true
    ): String {
        return try {
            val date = Date(milli)
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            if (isUTC) sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns true only once now is strictly later than the parsed UTC time plus thresholdHour
     * hours. With threshold 2 and an input of 10:00, it turns true just after 12:00. A negative
     * threshold moves the reference earlier, and errors give false.
     */
    fun hasTimePassedThresholdHoursInUTC(
        inputTime: String,
        utcTimeFormat: String,
        thresholdHour: Int
    ): Boolean {
        return try {
            val sdf = SimpleDateFormat(utcTimeFormat, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val parsedDate = sdf.parse(inputTime)
            val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            parsedDate?.let {
                val referenceTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    time = it
                    add(Calendar.HOUR_OF_DAY, thresholdHour)
                }
                utcCalendar.after(referenceTime)
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Read fresh on every access, not cached.
     */
    val currentTimeMillis: Long
        get() = System.currentTimeMillis()

    /**
     * Works in whole seconds and reports seconds, minutes or hours while under 24 hours. After
     * that, a whole-day count of 1 (24 to under 48 hours) gives yesterday. Older times show dd MMM
     * yyyy in the device zone. Future timestamps give null.
     */
    fun timeAgo(timestamp: Long): String? {
        val now = System.currentTimeMillis() / 1000
        val mTimestamp = timestamp / 1000

        val diff = now - mTimestamp
        if (diff < 0) {
            return null
        }
        if (diff < 60) {
            return "$diff seconds ago"
        }
        var minutes: Long = diff / 60
        if (minutes < 60) {
            return "$minutes minutes ago"
        }
        var hours: Long = minutes / 60
        if (hours < 24) {
            return "$hours hours ago"
        }
        val date = Date(timestamp)
        val now1 =
            Date(now * 1000)
        val calendarDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendarDate.time = date

        val calendarNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendarNow.time = now1

        // Only timeInMillis is read, so this counts elapsed 24-hour periods, not calendar days.
        val dayDiff = (calendarNow.timeInMillis - calendarDate.timeInMillis) / 86400000
        return if (dayDiff == 1L) "yesterday" else {
            val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            sdf.format(date)
        }
    }

    /**
     * Same steps as timeAgo up to hours; past that it counts whole days, so 50 hours gives 2 days
     * ago.
     */
    fun timeAgoDays(timestamp: Long): String? {
        val diff = System.currentTimeMillis() / 1000 - timestamp / 1000
        if (diff < 0) {
            return null
        }
        if (diff < 60) {
            return "$diff seconds ago"
        }
        val minutes: Long = diff / 60
        if (minutes < 60) {
            return "$minutes minutes ago"
        }
        val hours: Long = minutes / 60
        if (hours < 24) {
            return "$hours hours ago"
        }
        return "${hours / 24} days ago"
    }

    /**
     * isUTC only changes how the input is parsed. Both instants are then printed by dayFormat in
     * the device zone, so the device's day boundary decides the result.
     */
    fun isToday(date: String, format: String, isUTC: Boolean): Boolean {
        return try {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            if (isUTC) sdf.timeZone = TimeZone.getTimeZone("UTC")
            val parsedDate = sdf.parse(date) ?: return false
            val currentTime =
                (if (isUTC) Calendar.getInstance(TimeZone.getTimeZone("UTC")) else Calendar.getInstance()).time
            val dayFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            dayFormat.format(parsedDate) == dayFormat.format(currentTime)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Parses yyyyMMddHHmmss in the device zone, shifts the instant by the given hours and prints
     * it back in the device zone. Failures return an empty string, never null.
     */
    fun addHoursToDateString(inputDateString: String, hoursToAdd: Int): String? {
        val inputFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        try {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.time = inputFormat.parse(inputDateString)
            calendar.add(Calendar.HOUR_OF_DAY, hoursToAdd)

            val outputFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            return outputFormat.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * timestamp must be yyyyMMddHHmmss, because addHoursToDateString parses it that way. format
     * should print the same layout, since the bounds are compared as text, which follows time
     * order only for equal-length digit strings. A timestamp ending 103000 admits now from 083000
     * to 103000 inclusive.
     */
    fun isInsideAirportTimeframe(timestamp: String, format: String): Boolean {
        return try {
            // The timeframe starts two hours before the given timestamp
            val timeframeStart = addHoursToDateString(timestamp, -2)
            if (timeframeStart != null) {
                val currentTime = Calendar.getInstance().time
                val currentTimeString = SimpleDateFormat(format, Locale.getDefault()).format(currentTime)
                currentTimeString >= timeframeStart && currentTimeString <= timestamp
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Calendar.add rolls over month and year ends, so day 31 plus one day becomes day 1 of the
     * next month. Negative counts subtract, and input that cannot be parsed gives an empty string.
     */
    fun subtractOrAddDaysFromDate(
        givenDate: String,
        daysToAddOrSubtract: Int,
        dateFormat: String
    ): String {
        return try {
            val format = SimpleDateFormat(dateFormat, Locale.getDefault())
            val parsedDate = format.parse(givenDate)
            val calendar = Calendar.getInstance()

            parsedDate?.let {
                calendar.time = it
                calendar.add(Calendar.DAY_OF_MONTH, daysToAddOrSubtract)
                SimpleDateFormat(dateFormat, Locale.getDefault()).format(calendar.time)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same steps in minutes, so 23:50 plus 15 becomes 00:05 on the next day when the pattern
     * carries the date.
     */
    fun subtractOrAddMinutesFromDate(
        givenDate: String,
        minutesToAddOrSubtract: Int,
        dateFormat: String
    ): String {
        return try {
            val format = SimpleDateFormat(dateFormat, Locale.getDefault())
            val parsedDate = format.parse(givenDate)
            val calendar = Calendar.getInstance()

            parsedDate?.let {
                calendar.time = it
                calendar.add(Calendar.MINUTE, minutesToAddOrSubtract)
                SimpleDateFormat(dateFormat, Locale.getDefault()).format(calendar.time)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * daysToAddOrSubtract is added as months. Calendar.add clamps the day to the target month's
     * length, so day 31 minus one month can land on day 30 or on the last day of February.
     */
    fun subtractOrAddMonthsFromDate(
        givenDate: String,
        daysToAddOrSubtract: Int,
        dateFormat: String
    ): String {
        return try {
            val format = SimpleDateFormat(dateFormat, Locale.getDefault())
            val parsedDate = format.parse(givenDate)
            val calendar = Calendar.getInstance()

            parsedDate?.let {
                calendar.time = it
                calendar.add(Calendar.MONTH, daysToAddOrSubtract)
                SimpleDateFormat(dateFormat, Locale.getDefault()).format(calendar.time)
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Unlike the sibling helpers, this returns null rather than an empty string when parsing
     * fails.
     */
    fun subtractOrAddHoursFromDate(
        givenDate: String,
        hours: Int,
        dateFormat: String
    ): String? {
        return try {
            val format = SimpleDateFormat(dateFormat, Locale.getDefault())
            val parsedDate = format.parse(givenDate)
            val calendar = Calendar.getInstance()

            parsedDate?.let {
                calendar.time = it
                calendar.add(Calendar.HOUR_OF_DAY, hours)
                SimpleDateFormat(dateFormat, Locale.getDefault()).format(calendar.time)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds the local date-time from the current instant and the device zone's offset at that
     * instant, then steps back the given number of months. plusMonths clamps the day, so day 31
     * minus one month into a 30-day month gives day 30. The output is yyyyMMddHHmmss.
     */
    fun calculateMonthsAgoDateFromCurrentDate(months: Long): String {
        // Current date-time in the system default zone
        val clock = Clock.system(ZoneId.systemDefault())
        val currentTimeMillis = System.currentTimeMillis()
        val fromEpochMilliseconds =
            Instant.ofEpochMilli(currentTimeMillis)

        val dateTime = LocalDateTime.ofEpochSecond(
            fromEpochMilliseconds.epochSecond,
            fromEpochMilliseconds.nano,
            clock.zone.rules.getOffset(fromEpochMilliseconds)
        )

        // Subtract the months from the date part, keeping the time of day
        val newDateTime = if (months == Long.MIN_VALUE) {
            // Negating Long.MIN_VALUE overflows back to itself, so the shift is split into plus
            // MAX_VALUE and then plus 1.
            val shiftedDateTime = dateTime.plusMonths(Long.MAX_VALUE)
            shiftedDateTime.plusMonths(1L)
        } else {
            dateTime.plusMonths(-months)
        }

        val updatedDate = newDateTime

        return DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(updatedDate)
    }

    /**
     * Appends six zeros, so yyyyMMdd text becomes midnight in the yyyyMMddHHmmss layout.
     */
    fun append000000(date: String): String {
        return "$date" + "000000"
    }

    /**
     * Inverts a map: each distinct value lists the keys that hold it, in iteration order, so {a=1,
     * b=1, c=2} gives {1=[a, b], 2=[c]}.
     */
    fun <K, V> groupByValues(map: Map<K, V>): Map<V, List<K>> {
        return map.entries.groupBy({ it.value }, { it.key })
    }

    /**
     * Like getCurrentDateTime with isUTC false, but an exception from a bad pattern reaches the
     * caller.
     */
    fun getCurrentDateTimeFormatted(dateFormat: String): String {
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        return simpleDateFormat.format(Date())
    }

    /**
     * Midnight UTC of the date in epoch millis, independent of the device zone; an exception gives
     * 0.
     */
    fun convertLocalDateTOLong(selectedDate: LocalDate): Long {
        return try {
            val instance = selectedDate.atStartOfDay(ZoneOffset.UTC)
            instance.toEpochSecond() * 1000
        } catch (Exception: Exception) {
            Exception.printStackTrace()
            0
        }
    }

    /**
     * The millis become a date in the device zone before formatting, so a UTC-midnight value from
     * convertDateToUtcMillis shows the previous day in zones west of UTC.
     */
    fun formatUtcMillisToLocalDate(utcMillis: Long, formatPattern: String): String? {
        return try {
            val localDate = millisToLocalDate(utcMillis)
            localDate?.let {
                val format = DateTimeFormatter.ofPattern(formatPattern)
                format.format(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null millis give null; otherwise the date is taken in the device zone.
     */
    fun millisToLocalDate(millis: Long?): LocalDate? {
        return try {
            val zone = ZoneId.systemDefault()
            val instant =
                millis?.let { Instant.ofEpochMilli(it) }
            instant?.let {
                ZonedDateTime.ofInstant(instant, zone).toLocalDate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun isDateWithinYearsFromToday(utcMillis: Long, years: Int): Boolean {
        // Counts whole years from the date to today. It is true while fewer than years have
        // completed, so a date 2 years 11 months back with years 3 is true. Future dates give zero
        // or negative years and are also true for positive years.
        return Period.between(millisToLocalDate(utcMillis), LocalDate.now()).years < years
    }

    /**
     * Matches full English day names ignoring case; Locale.ROOT keeps lowercasing independent of
     * the device language, and abbreviations give null.
     */
    fun mapDayStringToDayOfWeek(day: String): DayOfWeek? {
        return when (day.lowercase(Locale.ROOT)) {
            "sunday" -> DayOfWeek.SUNDAY
            "monday" -> DayOfWeek.MONDAY
            "tuesday" -> DayOfWeek.TUESDAY
            "wednesday" -> DayOfWeek.WEDNESDAY
            "thursday" -> DayOfWeek.THURSDAY
            "friday" -> DayOfWeek.FRIDAY
            "saturday" -> DayOfWeek.SATURDAY
            else -> null
        }
    }

    fun hasTimeExceededThreshold(timeMillis: Long, thresholdInHours: Int): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val thresholdInMillis = thresholdInHours * 60 * 60 * 1000
        // True once at least thresholdInHours have passed since timeMillis, so a threshold of 2 is
        // reached 7,200,000 ms later.
        return currentTimeMillis - timeMillis >= thresholdInMillis
    }

    /**
     * Null passes through as null; every Z is replaced, so 10:00Z becomes 10:00+00:00.
     */
    fun replaceZinDate(date: String?): String? {
        return if ((date ?: return null).contains("Z")) {
            date.replace("Z", "+00:00")
        } else date
    }

    /**
     * Seconds are dropped, so 5400 gives 1H 30M.
     */
    fun formatSecondsToHoursMinutes(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return "${hours}H $minutes" + "M"
    }

    /**
     * Takes seconds as text; null or non-numeric text gives an empty string, and "5400" gives 1
     * HR:30 MINS.
     */
    fun formatSecondsToHoursMinutes(duration: String?): String {
        val seconds = duration?.toLongOrNull() ?: return ""
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return "$hours HR:$minutes MINS"
    }

    /**
     * Splits seconds into days, hours and minutes, with minutes never below 1. Days plus hours
     * show both and drop minutes. Hours alone show hours and minutes, days alone show days, and
     * otherwise only minutes show. So 90,061 s fills day_singular and hour_singular with 1 each,
     * and 30 s shows 1 minute. Null input gives an empty string.
     */
    fun getTimeDifferenceInDaysHrMin(seconds: Long?, context: Context): String {
        seconds?.let {
            val totalSeconds = seconds.toLong()
            val days = (totalSeconds / 86400).toInt()
            val remainingSecondsAfterDays = totalSeconds % 86400
            val hours = (remainingSecondsAfterDays / 3600).toInt()
            val minutes = max(1L, remainingSecondsAfterDays % 3600 / 60).toInt()

            val daysText = if (days > 1) {
                context.getString(R.string.day_plurals, days.toString())
            } else if (days == 1) {
                context.getString(R.string.day_singular, days.toString())
            } else null

            val hoursText = if (hours >= 1) {
                context.getString(R.string.hour_singular, hours.toString())
            } else null

            val minutesText = context.getString(R.string.minute_plurals, minutes.toString())

            val formattedTime = when {
                daysText != null && hoursText != null -> "$daysText $hoursText"
                hoursText != null -> "$hoursText $minutesText"
                daysText != null -> daysText
                else -> minutesText
            }

            return formattedTime
        }
        return ""
    }

    /**
     * One to seven whole days show only the day count. Under a day shows hours and minutes, or
     * minutes alone when hours is 0, so 5,400 s fills check_in_hour_minute with 1 and 30. Eight or
     * more days, or null input, give null.
     */
    fun getTimeDifferenceForCheckIn(seconds: Long?, context: Context): String? {
        if (seconds == null) return null
        val totalSeconds = seconds.toLong()
        val days = (totalSeconds / 86400)
        val remainingSecondsAfterDays = totalSeconds % 86400
        val hours = remainingSecondsAfterDays / 3600
        val minutes = (remainingSecondsAfterDays % 3600) / 60
        return when {
            days in 1..7 -> {
                val daysText = context.getString(R.string.check_in_day_plural, days.toString())
                daysText
            }
            days <1 -> {
                val minutesText = context.getString(R.string.check_in_hour_minute, hours.toString(), minutes.toString())
                val minuteTextOnly = context.getString(R.string.check_in_minute, minutes.toString())
                if(hours > 0) {
                    minutesText
                } else {
                    minuteTextOnly
                }
            }
            else -> null
        }
    }

    /**
     * Parsed in the device zone as "yyyyMMddHHmmss". Year and day of year are compared, so dates
     * other than today or tomorrow, past ones included, come out as "dd-MM-yyyy". Null, empty or
     * unparseable input gives "".
     */
    fun getTimeDifferenceForWidget(inputDate: String?): String {
        try {
            if (inputDate.isNullOrEmpty()) return ""

            val currentCal = Calendar.getInstance()

            val parsedDate = inputDate.let {
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(it)
            }

            val inputCal = Calendar.getInstance()

            parsedDate?.let {
                inputCal.time = it
            } ?: return ""

            currentCal.set(Calendar.SECOND, 0)
            currentCal.set(Calendar.MILLISECOND, 0)
            inputCal.set(Calendar.SECOND, 0)
            inputCal.set(Calendar.MILLISECOND, 0)

            // The year counts too: the same day a year on is not today, and 31 December's
            // tomorrow is 1 January.
            fun dayOfYear(cal: Calendar) = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
            val currentDayOfYear = dayOfYear(currentCal)
            // Tomorrow is computed on a clone so currentCal keeps today.
            val tomorrowDayOfYear = dayOfYear((currentCal.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) })
            val inputDayOfYear = dayOfYear(inputCal)

            return when (inputDayOfYear) {
                currentDayOfYear -> "TODAY"
                tomorrowDayOfYear -> "TOMORROW"
                else -> {
                    val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                    // parsedDate cannot be null here because the null case already returned.
                    outputFormat.format(parsedDate)
                }
            }
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * A null timestamp gives null. A null pattern makes the SimpleDateFormat constructor throw,
     * which is caught and also gives null. Both formatters use the device zone, so only the layout
     * changes, not the clock time.
     */
    fun convertTimestampToString(
        timestamp: String?,
        outputFormat: String?,
        inputFormat: String?,
        locale: Locale = Locale.getDefault()
    ): String? {
        return try {
            val inputFormatter = SimpleDateFormat(inputFormat, locale)
            val outputFormatter = SimpleDateFormat(outputFormat, locale)
            val date = timestamp?.let { inputFormatter.parse(it) }
            date?.let { outputFormatter.format(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun dateToTimeConverter(date: String?, outputFormat: String): String? {
        return try {
            // date.toString() turns null into the text "null", which fails to parse and so also
            // yields null; input must be yyyy-MM-dd HH:mm:ss.
            val time = convertTimestampToString(date.toString(), outputFormat, "yyyy-MM-dd HH:mm:ss")
            time
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads the text as UTC and prints it in the device zone with default-locale names, so 10:00
     * UTC in a +05:30 zone prints 15:30. Failures are printed and give null.
     */
    fun convertUtcToCurrentTimeZone(
        utcTime: String,
        inputTimeFormat: String,
        outputFormat: String
    ): String? {
        val utcFormat = SimpleDateFormat(inputTimeFormat)
        val outputFormatter = SimpleDateFormat(outputFormat)
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")

        try {
            val date = utcFormat.parse(utcTime)
            outputFormatter.timeZone = TimeZone.getDefault()
            return outputFormatter.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Input must be ISO zoned text, such as T10:00Z, optionally with a [zone] suffix. Bad text or
     * an unknown targetZoneId throws to the caller. For example, 10:00Z shown in Asia/Kolkata
     * prints 15:30.
     */
    fun convertUtcToFormattedLocalTime(
        utcTime: String,
        targetZoneId: String,
        format: String = "HH:mm"
    ): String {
        var zonedDateTime = ZonedDateTime.parse(utcTime, DateTimeFormatter.ISO_ZONED_DATE_TIME)
        val targetZone = ZoneId.of(targetZoneId)
        // Move the same instant into the target zone
        if (zonedDateTime.zone != targetZone) {
            zonedDateTime = zonedDateTime.withZoneSameInstant(targetZone)
        }
        return DateTimeFormatter.ofPattern(format).format(zonedDateTime)
    }

    /**
     * With no try block, text that cannot be parsed throws to the caller; isUTC false reads the
     * text in the device zone.
     */
    fun dateTimeIntoMillis(dateTime: String, dateTimeFormat: String, isUTC: Boolean = true): Long {
        val format = SimpleDateFormat(dateTimeFormat)
        format.timeZone = when (isUTC) {
            true -> TimeZone.getTimeZone("UTC")
            false -> TimeZone.getDefault()
        }
        return format.parse(dateTime).time
    }

    /**
     * Local midnight of the current day in the device zone, in epoch millis.
     */
    fun getTodayMillis(): Long? {
        return try {
            val currentDate = Date()
            val calendar = Calendar.getInstance()
            calendar.time = currentDate
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.timeInMillis
        } catch (Exception: Exception) {
            null
        }

    }

    /**
     * Works on a UTC calendar, so the result is UTC midnight of the shifted UTC date. At 03:00 on
     * day D in a +05:30 zone the UTC date is still the day before, so days=1 gives UTC midnight of
     * day D.
     */
    fun addDaysToToday(todayMillis: Long? = null, days: Int): Long? {
        return try {
            val currentDate: Date = if (todayMillis == null) {
                Date()
            } else {
                Date(todayMillis)
            }
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            calendar.time = currentDate
            calendar.add(Calendar.DAY_OF_MONTH, days)
            calendar.set(Calendar.HOUR_OF_DAY, 0)  // Set hour to 0 (midnight)
            calendar.set(Calendar.MINUTE, 0)  // Set minute to 0
            calendar.set(Calendar.SECOND, 0)  // Set second to 0
            calendar.set(Calendar.MILLISECOND, 0)  // Set millisecond to 0
            val updatedMillis = calendar.timeInMillis
            updatedMillis
        } catch (Exception: Exception) {
            null
        }
    }

    /**
     * Same steps in the device zone, so the result is local midnight of the shifted day.
     */
    fun addDaysToCalendarDate(baseDateMillis: Long? = null, days: Int): Long? {
        return try {
            val currentDate = if (baseDateMillis == null) {
                Date()
            } else {
                Date(baseDateMillis)
            }
            val calendar = Calendar.getInstance()
            calendar.time = currentDate
            calendar.add(Calendar.DAY_OF_MONTH, days)
            calendar.set(Calendar.HOUR_OF_DAY, 0)  // Set hour to 0 (midnight)
            calendar.set(Calendar.MINUTE, 0)  // Set minute to 0
            calendar.set(Calendar.SECOND, 0)  // Set second to 0
            calendar.set(Calendar.MILLISECOND, 0)  // Set millisecond to 0
            val updatedMillis = calendar.timeInMillis
            updatedMillis
        } catch (Exception: Exception) {
            null
        }

    }

    /**
     * yyyy-MM-dd is read as device-zone midnight; a ParseException returns 0 rather than null.
     */
    fun convertDateToMillis(timestamp: String): Long? {
        val format = SimpleDateFormat("yyyy-MM-dd")
        return try {
            val calendar = format.parse(timestamp)
            calendar?.time ?: 0
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Units a date cannot take, such as hours, throw inside minus and come back as null.
     */
    fun subtractTimeUnitFromCurrentDate(value: Long, unit: TemporalUnit): LocalDate? {
        return try {
            val today = LocalDate.now().minus(value, unit)
            today
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns true when the input day is on or before the target day, since it checks that the
     * target is not earlier; equal days give true, and parse errors give false.
     */
    fun isDateBeforeTargetDate(inputDate: String, targetDate: String = "2024-04-03"): Boolean {
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")

            val inputLocalDate = dateFormat.parse(inputDate)
            val targetLocalDate = dateFormat.parse(targetDate)

            targetLocalDate?.before(inputLocalDate) == false
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }

    /**
     * Each DateInput variant becomes a LocalDate and then UTC midnight in epoch millis. Invalid
     * fields such as month 13, or text that does not match the pattern, give null.
     */
    fun convertDateToUtcMillis(dateInput: DateInput): Long? {
        return try {
            val localDate = when (dateInput) {
                is DateInput.LocalDateInput -> dateInput.localDate
                is DateInput.YmdInput -> LocalDate.of(
                    dateInput.year,
                    dateInput.month,
                    dateInput.day
                )

                is DateInput.StringInput -> LocalDate.parse(
                    dateInput.dateString,
                    DateTimeFormatter.ofPattern(dateInput.format)
                )
            }

            localDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Second time minus first, truncated to whole seconds and absolute by default; a null or
     * unparseable side gives 0, the same as equal times.
     */
    fun getTimeDifferenceInSeconds(
        format: String,
        timestamp1: String?,
        timestamp2: String?,
        getAbsoluteValue: Boolean = true
    ): Long {
        return try {
            val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
            val date1 = timestamp1?.let { simpleDateFormat.parse(it) }
            val date2 = timestamp2?.let { simpleDateFormat.parse(it) }

            if (date1 != null && date2 != null) {
                val differenceInMillis = date2.time - date1.time
                return if (getAbsoluteValue) kotlin.math.abs(differenceInMillis / 1000) else (differenceInMillis / 1000)
            }
            0
        } catch (exception: Exception) {
            0
        }
    }

    /**
     * Epoch millis of the text parsed in the device zone; failure gives 0.
     */
    fun getTimeInMillSeconds(format: String, timestamp1: String): Long {
        return try {
            val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
            val date1 = simpleDateFormat.parse(timestamp1)
            val differenceInMillis = date1?.time ?: 0
            differenceInMillis
        } catch (exception: Exception) {
            0
        }
    }

    /**
     * The Z pattern letter reads the text's own offset, such as +0530, and the result is printed
     * in UTC. So 10:00:00.000+0530 ends in 043000.
     */
    fun convertTimeStampWithTimezoneToUtc(dateTimeString: String?): String? {
        return try {
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT)
            val outputFormatter = SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
            parser.timeZone = TimeZone.getTimeZone("UTC")
            val parsedDate =
                dateTimeString?.let { parser.parse(it) }
            outputFormatter.timeZone = TimeZone.getTimeZone("UTC")
            parsedDate?.let{ outputFormatter.format(it) }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Reads the text as UTC; there is no catch, so parse errors reach the caller.
     */
    fun convertStringToDate(date: String, format: String): Date? {
        val utcFormatter = SimpleDateFormat(format, Locale.getDefault())
        utcFormatter.timeZone = TimeZone.getTimeZone("UTC")
        return utcFormatter.parse(date)
    }

    /**
     * Hours are not capped, so 5400 gives 01 : 30 and 90,000 gives 25 : 00; Locale.ROOT keeps
     * ASCII digits.
     */
    fun convertSecondsToHour(seconds: Int): String {
        val hours = (seconds / 3600)
        val minutes = (seconds % 3600) / 60
        val formattedHours = String.format(Locale.ROOT,"%02d", hours)
        val formattedMinutes = String.format(Locale.ROOT,"%02d", minutes)
        return "$formattedHours : $formattedMinutes"
    }

    /**
     * Now in the device zone shifted by dayCount days, with the time of day kept.
     */
    fun getCurrentDatePlusDayCount(dateFormat: String, dayCount: Int): String {
        val dayFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        val currentDate = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        calendar.add(Calendar.DAY_OF_MONTH, dayCount)
        return dayFormat.format(calendar.time)
    }

    /**
     * Hour of day, 0 to 23, in UTC.
     */
    fun getCurrentUTCHour(): Int? {
        return try {
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            cal[Calendar.HOUR_OF_DAY]
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Same month arithmetic as calculateMonthsAgoDateFromCurrentDate, applied to the given start
     * with its time of day kept.
     */
    fun calculateMonthsAgoDateFromSpecificDate(monthsToMinus: Long, startDate: LocalDateTime): String {
        // Subtract the months from the date part, keeping the time of day
        val newDate: LocalDateTime = if (monthsToMinus == Long.MIN_VALUE) {
            val shiftedDate = startDate.plusMonths(Long.MAX_VALUE)
            shiftedDate.plusMonths(1L)
        } else {
            startDate.plusMonths(-monthsToMinus)
        }
        return DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(newDate)
    }

    /**
     * yyyyMMddHHmmss text read in the device zone; a parse failure gives 0.
     */
    fun convertTimestampToMillis(timestamp: String): Long? {
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        return try {
            val date = format.parse(timestamp)
            date?.time ?: 0
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Prints MMM dd, yyyy with default-locale month names.
     */
    fun convertLocalDateToIsoString(inputDate: LocalDate): String {
        return try {
            DateTimeFormatter.ofPattern("MMM dd, yyyy").format(inputDate)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * Midnight UTC in epoch millis, the same value convertLocalDateTOLong gives for the date.
     */
    fun convertLocalDateToMillis(date: LocalDate): Long {
        return try {
            val startOfDay = LocalDateTime.of(date, LocalTime.MIDNIGHT)
            val milliseconds = startOfDay.toInstant(ZoneOffset.UTC)
            milliseconds.toEpochMilli()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }


    /**
     * Plain text comparison that is true when dateToCheck sorts after date. This follows a later
     * time only when both use one fixed-width layout such as yyyyMMddHHmmss.
     */
    fun isBefore(dateToCheck: String, date: String): Boolean {
        return dateToCheck.compareTo(date) > 0
    }

    fun iso8601ToMillis(iso8601String: String): Long? {
        // The quoted 'Z' reads no offset, so the UTC zone set on the parser decides the instant;
        // only text with milliseconds and a trailing Z parses.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        parser.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            parser.parse(iso8601String).time
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The pattern must include an offset field, since OffsetDateTime.parse needs one; the clock
     * time is kept as written, not shifted.
     */
    fun extractTimeFromDateFormat(inputDate: String, dateFormat: String): LocalTime? {
        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        return try {
            val dateTime = OffsetDateTime.parse(inputDate, formatter).toLocalTime()
            dateTime
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseLocalDateTime(dateTimeString: String): LocalTime? {
        return try {
            // The full date-time text is parsed and only its time is kept, so T10:15:30.000+05:30
            // gives 10:15:30, with the date and offset dropped.
            LocalTime.parse(dateTimeString, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Seconds are dropped, so 5400 gives 1H 30Min.
     */
    fun formatSecondsToHoursMinutesmntFormat(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return "${hours}H $minutes" + "Min"
    }

    /**
     * Formats in the device zone and default locale; a bad pattern gives an empty string.
     */
    fun longToIsoFormatDayMonthYear(millis: Long, format: String): String {
        return try {
            val dateFormat = SimpleDateFormat(format)
            dateFormat.format(Date(millis))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun isoFormatToDayMonthYear(inputDate: String?, inputFormat: String, outputFormat: String): String {
        return try {
            val inputFormatter = SimpleDateFormat(inputFormat, Locale.ENGLISH)
            val date = inputDate?.let { inputFormatter.parse(it) }

            val outputFormatter = SimpleDateFormat(outputFormat, Locale.ENGLISH)
            // A null date passes "" to format, which throws because it is neither a Date nor a
            // Number, so null and unparseable input both end as an empty string.
            outputFormatter.format(date ?: "")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 11, 12 and 13 take th before the last-digit rule, so 11 gives th while 21, 22 and 23 give
     * st, nd and rd; days outside 1 to 31 get no suffix.
     */
    private fun getDaySuffix(day: Int): String {
        if (day !in 1..31) {
            return ""
        }
        if (day in 11..13) {
            return "th"
        }
        return when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /**
     * The suffix is placed in the pattern as quoted text, so day 2 gives the pattern d'nd' MMM
     * yyyy and prints 2nd. The deprecated Date.date reads the day in the device zone, the same
     * zone the output uses.
     */
    fun formatToDayMonthYearWithDatePrefix(inputDate: String?, inputFormat: String): String {
        return try {
            val inputFormatter = SimpleDateFormat(inputFormat, Locale.ENGLISH)
            val date = inputDate?.let { inputFormatter.parse(it) }

            // Adding the suffix for the day and formatting the date
            val day = date?.date ?: 0
            // Output format with the correct day suffix
            val outputFormatter = SimpleDateFormat("d'${getDaySuffix(day)}' MMM yyyy", Locale.ENGLISH)
            outputFormatter.format(date ?: "")
        } catch (e: Exception) {
            ""
        }

    }

    fun formatLocalDateToStringForScheduleApi(date: LocalDate): String {
        return try {
            // Format to ISO (yyyy-MM-dd)
            DateTimeFormatter.ofPattern("yyyy-MM-dd").format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Keeps the clock time as written in ISO offset text and drops the offset, so T10:00+05:30
     * prints as 100000 after the date; bad text gives an empty string.
     */
    fun convertToLocalTime(
        localTimestamp: String,
        outputFormat: String = "yyyyMMddHHmmss"
    ): String {
        val outputFormatter = DateTimeFormatter.ofPattern(outputFormat)
        val inputFormat = DateTimeFormatter.ISO_OFFSET_DATE_TIME

        return try {
            val localDateTime: OffsetDateTime = OffsetDateTime.parse(localTimestamp, inputFormat)
            outputFormatter.format(localDateTime)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * UTC's offset is always zero, so the parsed time moves by minus its own offset, and the
     * result is the same instant in UTC. For example, 10:00+05:30 becomes 04:30, printed with
     * 043000 at the end. Bad text gives an empty string.
     */
    fun convertToUtc(localTimestamp: String, outputFormat: String = "yyyyMMddHHmmss"): String {
        return try {
            val outputFormatter = DateTimeFormatter.ofPattern(outputFormat)
            val inputFormat = DateTimeFormatter.ISO_OFFSET_DATE_TIME
            var localDateTime: OffsetDateTime = OffsetDateTime.parse(localTimestamp, inputFormat)

            // Get the current UTC offset
            val utcZone = ZoneId.of("UTC")
            val clock = Clock.system(utcZone)
            val currentTimeMillis = System.currentTimeMillis()
            val currentUtcTime =
                Instant.ofEpochMilli(currentTimeMillis)
            val zoneOffset = OffsetDateTime.ofInstant(currentUtcTime, clock.zone).offset

            // Shift the parsed time to that offset, keeping the same instant
            val parsedOffset = localDateTime.offset
            if (zoneOffset != parsedOffset) {
                val differenceSeconds = zoneOffset.totalSeconds - parsedOffset.totalSeconds
                localDateTime = OffsetDateTime.of(localDateTime.toLocalDateTime().plusSeconds(differenceSeconds.toLong()), zoneOffset)
            }

            // Format the UTC time
            outputFormatter.format(localDateTime)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Shows the largest whole unit of second minus first. Any full day shows only days, so 30
     * hours gives 1 DAYS. Otherwise it shows hours with leftover minutes, or just minutes. Under a
     * minute, or a negative gap, gives null.
     */
    fun getTimeDifferenceBetweenTwoTimeStamps(timestamp1: String, timestamp2: String, inputFormat: String): String? {
        return try {
            val sdf = SimpleDateFormat(inputFormat)

            val date1 = sdf.parse(timestamp1)
            val date2 = sdf.parse(timestamp2)

            val differenceInMillis = date2.time - date1.time

            val seconds = TimeUnit.MILLISECONDS.toSeconds(differenceInMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis)
            val hours = TimeUnit.MILLISECONDS.toHours(differenceInMillis)
            val days = TimeUnit.MILLISECONDS.toDays(differenceInMillis)

            val remainingMinutes = minutes % 60
            val remainingSeconds = seconds % 60

            when {
                days > 0 -> "$days DAYS"
                hours > 0 -> "$hours HR : $remainingMinutes MINS"
                minutes > 0 -> "$minutes MINS"
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Seconds are dropped, so 5400 gives 1h 30m.
     */
    fun formatSecondsToHoursMinutesLowerCase(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return "${hours}h $minutes" + "m"
    }

    /**
     * Days fold into hours here, so 30 h 15 m gives 30 HR : 15 MINS. Whole hours drop the minutes
     * part, and under a minute or a negative gap gives null.
     */
    fun getTimeDurationDifferenceBetweenTwoTime(timestamp1: String, timestamp2: String, inputFormat: String): String? {
        return try {
            val sdf = SimpleDateFormat(inputFormat)

            val date1 = sdf.parse(timestamp1)
            val date2 = sdf.parse(timestamp2)

            val differenceInMillis = date2.time - date1.time

            val seconds = TimeUnit.MILLISECONDS.toSeconds(differenceInMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis)
            val hours = TimeUnit.MILLISECONDS.toHours(differenceInMillis)

            val remainingMinutes = minutes % 60
            val remainingSeconds = seconds % 60

            when {
                hours > 0 && remainingMinutes > 0 -> "$hours HR : $remainingMinutes MINS"
                hours > 0 -> "$hours HR"
                remainingMinutes > 0 -> "$remainingMinutes MINS"
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * For example, 7200 gives 2 HR, 7500 gives 2 HR : 5 MINS and 0 gives 0 MINS.
     */
    fun formatFlightDuration(seconds: Int): String {
        return try {
            val hours = seconds / 3600  // Convert seconds to hours
            val minutes = (seconds % 3600) / 60  // Get remaining minutes
            when {
                hours != 0 && minutes != 0 -> "$hours HR : $minutes MINS"  // Show both hours and minutes
                hours != 0 -> "$hours HR"  // Show only hours
                else -> "$minutes MINS"  // Show only minutes if hours are zero
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * True when at most 48 whole hours have passed since the UTC time. Division truncates, so 48 h
     * 59 m still counts, and a future time gives a negative count, which is also true.
     */
    fun isWithin48Hours(dateTimeUtc: String, format: String = "yyyyMMddHHmmss"): Boolean {
        return try {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
            val parsedDate = sdf.parse(dateTimeUtc)
            (currentTime.time - (parsedDate?.time ?: 0L)) / 3600000 <= 48L
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Same check as isWithin48Hours, with a 72-hour limit and a fixed yyyyMMddHHmmss pattern.
     */
    fun isWithin72Hours(dateTimeUtc: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val currentDate = Date()
            val parsedDate = sdf.parse(dateTimeUtc)
            (currentDate.time - (parsedDate?.time ?: 0L)) / 3600000 <= 72L
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Input needs minutes precision and an ISO offset such as +05:30 or Z. The clock time prints
     * as written, with no zone conversion, and bad text throws.
     */
    fun convertDateTime(input: String): String {
        val inputFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmXXX")
        val outputFormat = DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm")

        val dateTime = ZonedDateTime.parse(input, inputFormat)
        return outputFormat.format(dateTime)
    }

    /**
     * Returns the date and the HH:mm time in the text's own zone, so T10:00+05:30 gives 10:00;
     * parse errors throw to the caller.
     */
    fun formatDateTime(dateTime: String): Pair<String, String> {
        val inputFormat = DateTimeFormatter.ISO_ZONED_DATE_TIME // Parsing format
        val outputFormatDate = DateTimeFormatter.ofPattern("EEE dd MMM yyyy") // Custom format for date
        val outputFormatTime = DateTimeFormatter.ofPattern("HH:mm") // Custom format for time

        val dateTimeObj = ZonedDateTime.parse(dateTime, inputFormat) // Parse ZonedDateTime
        val formattedDate = outputFormatDate.format(dateTimeObj)
        val formattedTime = outputFormatTime.format(dateTimeObj)

        return Pair(formattedDate, formattedTime)
    }



}
