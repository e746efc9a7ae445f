package com.solvotia.airindia.ui.features.home.domain.model

import com.solvotia.airindia.ui.core.helper.DateUtils

/**
 * Holds flight milestone timestamps as strings. Every derived value below parses them with the
 * "yyyyMMddHHmmss" pattern.
 */
data class MandapaContextualTextTimeLineGenerator(
    val currentTimeInUTC: String?,
    val sevenDaysBeforeDateUTC: String?,
    val beforeCheckIn48HoursUTC: String?,
    val showFlightStatusFromUTC: String?,
    val webCheckInStartAtUTC: String?,
    val webCheckInCloseAtUTC: String?,
    val boardingStartsAtUTC: String?,
    val boardingStartsAtLocal: String?,
    val boardingEndsAtUTC: String?,
    val boardingEndsAtLocal: String?,
    val departureDateLocal: String?,
    val departureDateUTC: String?,
    val arrivalDateLocal: String?,
    val arrivalDateUTC: String?,
    val contextualCardEndTimeUTC: String?
) {
    /**
     * Seconds between check-in start and the current time. The sign follows
     * DateUtils.getTimeDifferenceInSeconds and its argument order.
     */
    val remainingTimeForCheckInStart: Long
        get() {
            val start = webCheckInStartAtUTC
            val end = currentTimeInUTC
            return DateUtils.getTimeDifferenceInSeconds("yyyyMMddHHmmss", start, end, true)
        }

    val remainingTimeForCheckInClose: Long
        get() {
            val start = webCheckInCloseAtUTC
            val end = currentTimeInUTC
            return DateUtils.getTimeDifferenceInSeconds("yyyyMMddHHmmss", start, end, true)
        }

    val remainingTimeForCheckInCloseAsFraction: Float
        get() {
            val remainingTimeForCloseCheckIn = remainingTimeForCheckInClose
            val totalDuration = DateUtils.getTimeDifferenceInSeconds("yyyyMMddHHmmss", webCheckInStartAtUTC, webCheckInCloseAtUTC, true)
            // Float divided by Long is float division, so a zero-length check-in window gives
            // Infinity or NaN instead of throwing. For example, 21600 s left of an 86400 s window
            // gives 0.25.
            return remainingTimeForCloseCheckIn.toFloat() / totalDuration
        }

    val remainingTimeForBoardingStart: Long
        get() {
            val remainingTime = DateUtils.getTimeDifferenceInSeconds("yyyyMMddHHmmss", boardingStartsAtUTC, currentTimeInUTC, true)

            return remainingTime
        }

    val remainingTimeForBoardingEnd: Long
        get() {
            val remainingTime = DateUtils.getTimeDifferenceInSeconds("yyyyMMddHHmmss", boardingEndsAtUTC, currentTimeInUTC, true)
            return remainingTime
        }

    val remainingTimeForArrival: Long
        get() {
            val start = arrivalDateLocal
            val end = currentTimeInUTC
            val remainingTime = DateUtils.getTimeDifferenceInSeconds("yyyyMMddHHmmss", start, end, true)
            return remainingTime
        }

    val arrivedTimeIn24HoursFormat: String
        get() {
            val pattern =
                arrivalDateUTC?.let {
                    // The today check reads the UTC arrival, but the text is formatted from
                    // arrivalDateLocal. A null arrivalDateUTC yields "" even when the local time
                    // is set.
                    when (val todayState = DateUtils.isToday(it, "yyyyMMddHHmmss", true)) {
                        true -> "HH:mm"
                        false -> "EE, HH:mm"
                    }
                }
            val arrivedTimeIn24HoursFormat =
                pattern?.let { format ->
                    arrivalDateLocal?.let {
                        DateUtils.convertTimestampToString(
                            it,
                            format,
                            "yyyyMMddHHmmss"
                        )
                    }
                }
            return arrivedTimeIn24HoursFormat ?: ""
        }

    fun getBoardingStartTimeIn24HoursFormat(): String {

        var boardingStartsAt = ""

        // As with arrival, the UTC start picks the pattern and the local start is formatted. "EE,
        // " adds the short weekday when it is not today. A null UTC value leaves pattern null and
        // returns "".
        val boardingStartsAtUTCTemp =
            boardingStartsAtUTC?.let { DateUtils.isToday(it, "yyyyMMddHHmmss", true) }
        val todayState = boardingStartsAtUTCTemp
        val pattern =
            when (todayState) {
                true -> "HH:mm"
                false -> "EE, HH:mm"
                else ->
                    null
            }

        if (pattern != null) {
            boardingStartsAt =
                boardingStartsAtLocal?.let {
                    DateUtils.convertTimestampToString(
                        it,
                        pattern,
                        "yyyyMMddHHmmss"
                    )
                }
                    ?: ""
        }
        return boardingStartsAt
    }

    fun getBoardingEndTimeIn24HoursFormat(): String {

        var boardingEnd = ""

        // Same rules as the boarding start, applied to the boarding end.
        val boardingEndsAtUTCTemp =
            boardingEndsAtUTC?.let { DateUtils.isToday(it, "yyyyMMddHHmmss", true) }
        val todayState = boardingEndsAtUTCTemp
        val pattern =
            when (todayState) {
                true -> "HH:mm"
                false -> "EE, HH:mm"
                else ->
                    null
            }

        if (pattern != null) {
            boardingEnd =
                boardingEndsAtLocal?.let {
                    DateUtils.convertTimestampToString(
                        it,
                        pattern,
                        "yyyyMMddHHmmss"
                    )
                }
                    ?: ""
        }
        return boardingEnd
    }
}
