/*
 * Builds a set of milestone timestamps around one flight leg and turns them into countdowns and
 * display strings. The extension function at the end derives each milestone from the leg's
 * departure and arrival times, preferring values from FlightStatusDepartureArrivalTimeData when
 * given. It then packs them, with the caller's current time, into
 * MandapaContextualTextTimeLineGenerator. The data class compares currentTimeInUTC against those
 * milestones through DateUtils to give seconds left, a check-in progress fraction and clock-style
 * labels. All timestamps are yyyyMMddHHmmss strings, and every field may be null.
 */
package com.solvotia.airindia.ui.features.home.domain.model

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.mytrip.core.models.Legs
import com.solvotia.airindia.ui.features.mytrip.core.models.getCheckInClosingTimeUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.getCheckInOpeningTimeUtc
import com.solvotia.airindia.ui.features.mytrip.core.models.getLocalArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.getLocalDepartureDate
import com.solvotia.airindia.ui.features.mytrip.core.models.getUtcArrivalDate
import com.solvotia.airindia.ui.features.mytrip.core.models.getUtcDepartureDate

/**
 * Holds precomputed milestone strings. The getters recompute on each read, but always against the
 * currentTimeInUTC passed at construction, so a new instance is needed for a fresh countdown.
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
     * Seconds between check-in opening and currentTimeInUTC, as computed by DateUtils with its
     * final flag set to true. The countdowns below use the same argument order: milestone first,
     * current time second.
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

    /**
     * Ratio of the time left until check-in closes to the whole check-in window. For example, 23
     * hours left in a 46-hour window gives 0.5. Both values come from the same helper with the
     * same flag.
     */
    val remainingTimeForCheckInCloseAsFraction: Float
        get() {
            val remainingTimeForCloseCheckIn = remainingTimeForCheckInClose
            val totalDuration = DateUtils.getTimeDifferenceInSeconds("yyyyMMddHHmmss", webCheckInStartAtUTC, webCheckInCloseAtUTC, true)
            return remainingTimeForCloseCheckIn.toFloat() / totalDuration
        }

    val remainingTimeForBoardingStart: Long
        get() {
            return DateUtils.getTimeDifferenceInSeconds("yyyyMMddHHmmss", boardingStartsAtUTC, currentTimeInUTC, true)
        }

    val remainingTimeForBoardingEnd: Long
        get() {
            return DateUtils.getTimeDifferenceInSeconds("yyyyMMddHHmmss", boardingEndsAtUTC, currentTimeInUTC, true)
        }

    val remainingTimeForArrival: Long
        get() {
            val start = arrivalDateUTC
            val end = currentTimeInUTC
            return DateUtils.getTimeDifferenceInSeconds("yyyyMMddHHmmss", start, end, true)
        }

    /**
     * Shows only the clock when the arrival falls today; otherwise a weekday prefix is added. The
     * today check uses the UTC arrival, while the text is formatted from the local arrival string.
     * Returns an empty string when either arrival value is null.
     */
    val arrivedTimeIn24HoursFormat: String
        get() {
            val pattern =
                arrivalDateUTC?.let {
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

    /**
     * Uses the same pattern choice as arrivedTimeIn24HoursFormat: isToday on boardingStartsAtUTC
     * picks the pattern, and boardingStartsAtLocal is formatted with it.
     */
    fun getBoardingStartTimeIn24HoursFormat(): String {

        var boardingStartsAt = ""

        val boardingStartsAtUTCTemp =
            boardingStartsAtUTC?.let { DateUtils.isToday(it, "yyyyMMddHHmmss", true) }
        val todayState = boardingStartsAtUTCTemp
        // A null UTC value gives a null pattern, so the result stays an empty string and the local
        // value is never read.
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

    /**
     * Mirrors getBoardingStartTimeIn24HoursFormat for boarding end, returning an empty string when
     * the UTC or local end time is null.
     */
    fun getBoardingEndTimeIn24HoursFormat(): String {

        var boardingEnd = ""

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

/**
 * Each departure and arrival value is taken field by field from flightStatusTimeData when that
 * field is non-null, and from the leg otherwise. Every other milestone is an offset from these.
 */
fun Legs.generateTimeForMandapa(
    isInternational:Boolean, currentTimeInUTC : String,flightStatusTimeData: FlightStatusDepartureArrivalTimeData?
): MandapaContextualTextTimeLineGenerator {
    val departureLocal= flightStatusTimeData?.departureDateUTC ?:this.getUtcDepartureDate()
    val departureLocalWithDate= flightStatusTimeData?.departureDateLocal ?:this.getLocalDepartureDate()
    val arrivalLocal= flightStatusTimeData?.arrivalDateUTC ?:this.getUtcArrivalDate()
    val arrivalLocalWith= flightStatusTimeData?.arrivalDateLocal ?:this.getLocalArrivalDate()
    // Fallback when the leg has no check-in opening time: 48 hours before departure in either case
    val checkInOpenLocal=this.getCheckInOpeningTimeUtc { DateUtils.subtractOrAddHoursFromDate(departureLocal,
        when (isInternational) {
            true -> -48
            false -> -48
        }, "yyyyMMddHHmmss") ?: "" }
    // Moves back from check-in opening by 48 hours for international and 24 for domestic flights.
    // With the fallback opening at departure minus 48 hours, this lands 96 or 72 hours before
    // departure.
    val checkInTimeTwo= checkInOpenLocal?.run {
        DateUtils.subtractOrAddHoursFromDate(
            this.toString(),
            when (isInternational) {
                true -> -48
                false -> -24
            },
            "yyyyMMddHHmmss"
        )
    }
    // When the leg has no closing time, check-in closes 2 hours before departure for international
    // and 1 hour for domestic flights. A 10:00 departure closes at 08:00 or 09:00. An empty string
    // is used if the helper returns null.
    val checkInClose=this.getCheckInClosingTimeUtc {
        val num=when(isInternational)
        {
            true -> 2
            false ->1
        }
        DateUtils.subtractOrAddHoursFromDate(departureLocal,-num,"yyyyMMddHHmmss") ?: ""
    }
    // Boarding start is one hour before departure and boarding end is 20 minutes before. Each is
    // computed once from the UTC departure and once from the local departure for display, so a
    // 10:00 departure gives 09:00 and 09:40.
    val sMOneMinuteBeforeTheFlightTime= DateUtils.subtractOrAddHoursFromDate(departureLocal,-1,"yyyyMMddHHmmss")
    val e10MinutesOrBeforeTheirFlightTime=DateUtils.subtractOrAddHoursFromDate(departureLocalWithDate,-1,"yyyyMMddHHmmss")
    val s20MinutesBeforetheFlightTime =DateUtils.subtractOrAddMinutesFromDate(departureLocal,-(20),"yyyyMMddHHmmss")
    val w20MinutesOrLessBeforeTheirFlightTime=DateUtils.subtractOrAddMinutesFromDate(departureLocalWithDate,-(20),"yyyyMMddHHmmss")
    // Seven days (168 hours) before check-in opening, or null when the opening time is null.
    val sPostFlightTimewithinOneWeek=checkInOpenLocal?.run{  DateUtils.subtractOrAddHoursFromDate(this,-(24*7),"yyyyMMddHHmmss")}
    // The card ends 60 minutes after arrival, so a 14:30 arrival ends at 15:30.
    val fHaveMissedYourFlightTime=DateUtils.subtractOrAddMinutesFromDate(arrivalLocal,60,"yyyyMMddHHmmss")
    // Flight status is shown from 24 hours before the UTC departure.
    val sMoreThan24HoursBeforeFlightTime= DateUtils.subtractOrAddHoursFromDate(departureLocal,-24,"yyyyMMddHHmmss")
    return MandapaContextualTextTimeLineGenerator(
        currentTimeInUTC = currentTimeInUTC,
        sevenDaysBeforeDateUTC = sPostFlightTimewithinOneWeek,
        beforeCheckIn48HoursUTC = checkInTimeTwo,
        showFlightStatusFromUTC = sMoreThan24HoursBeforeFlightTime,
        webCheckInStartAtUTC = checkInOpenLocal,
        webCheckInCloseAtUTC = checkInClose,
        boardingStartsAtUTC = sMOneMinuteBeforeTheFlightTime,
        boardingStartsAtLocal = e10MinutesOrBeforeTheirFlightTime,
        boardingEndsAtUTC = s20MinutesBeforetheFlightTime,
        boardingEndsAtLocal = w20MinutesOrLessBeforeTheirFlightTime,
        departureDateLocal = departureLocalWithDate,
        departureDateUTC = departureLocal,
        arrivalDateLocal = arrivalLocalWith,
        arrivalDateUTC = arrivalLocal,
        contextualCardEndTimeUTC = fHaveMissedYourFlightTime
    )
}
