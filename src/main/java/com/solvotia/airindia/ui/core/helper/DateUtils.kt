package com.solvotia.airindia.ui.core.helper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Long.convertToMMMDayYear(): String? {
    return try {
        val date = Date(this)
        // Month names follow the device locale.
        SimpleDateFormat(DateConstants.DATE_TIMESTAMP_FORMAT_MMM_D_YYYY, Locale.getDefault()).format(date)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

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
 * Parsing uses the device time zone, so the result is local midnight of that day. Only
 * ParseException is caught.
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
 * Any failure returns an empty string.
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
 * This returns the number of days in the past twelve months, 365 or 366.
 */
fun getYearDifference(): Int {
    val calendar = Calendar.getInstance()
    val dateInMillis = calendar.timeInMillis
    calendar.add(Calendar.MONTH, -12)
    val year = calendar.timeInMillis
    return ((dateInMillis - year) / (1000 * 60 * 60 * 24)).toInt()
}

fun formatSecondToHourMinute(seconds: Long): String {
    // Exactly 3600 takes the minutes branch and gives "60 MINS", while 3725 gives "1 HR 2 MINS".
    return if (seconds > 3600) {
        formatSecondsToHoursMinutesUppercase(seconds)
    } else if (seconds >= 60) {
        "${(seconds / 60)} MINS"
    } else {
        "$seconds SEC"
    }
}

fun formatSecondsToHoursMinutesUppercase(seconds: Long): String {
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    return "$hours HR $minutes MINS"
}

fun getNext10Years(): List<Int> {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    val next10Years = mutableListOf<Int>()

    // The range 0..10 is inclusive, so the list holds 11 years, with the current year first.
    for (i in 0..10) {
        next10Years.add(currentYear + i)
    }

    return next10Years
}

/**
 * Today counts as not past because the comparison is with midnight today. Unparseable text returns
 * false. The English locale keeps month names parseable on any device.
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
 * Leftover seconds are dropped. For example, 5400000 gives "1 hr 30 min", and anything under one
 * minute gives null.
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

fun formatTime(milliseconds: Long) : String {
    val minutes = milliseconds / 60000
    val seconds = (milliseconds % 60000) / 1000
    return String.format("%02d", seconds)
}

fun toYearStartDateTime(year: Int): String {
    val calendar = Calendar.getInstance()
    // Calendar months start at 0, so 0 is January. The result looks like the year followed by
    // 0101000000.
    calendar.set(year, 0, 1, 0, 0, 0)
    val date = calendar.time
    val formatter = SimpleDateFormat("yyyyMMddHHmmss")
    return formatter.format(date)
}
