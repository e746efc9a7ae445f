/*
 * Holds an airport's hourly weather forecast, and needsUpdate decides whether it is stale. It
 * converts the last update time from UTC to local time and measures how far the forecast hour lies
 * beyond it. It then picks a refresh interval that grows with that gap.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.solvotia.airindia.ui.core.helper.DateUtils

data class WeatherData(
    val id: Int = 0,
    val airportCode: String? = null,
    val chanceOfRain: Int? = null,
    val date: String? = null,
    val hour: String? = null,
    val humidity: Int? = null,
    val icon: String? = null,
    val precipitationIn: Float? = null,
    val precipitationMm: Float? = null,
    val temperatureCelsius: Double? = null,
    val temperatureFahrenheit: Double? = null,
    val lastUpdatedOn: String?
)

fun WeatherData.needsUpdate(): Boolean {
    try {
        // Without an update time, date or hour the age can't be judged, so the data counts as
        // stale.
        if (lastUpdatedOn == null || date.isNullOrBlank() || hour.isNullOrBlank()) return true
        val convertedUpdatedOnInCurrentZone = DateUtils.convertUtcToCurrentTimeZone(
            lastUpdatedOn,
            "yyyyMMddHHmmss",
            "yyyyMMddHHmmss",
        )
        if (convertedUpdatedOnInCurrentZone.isNullOrBlank()) return true
        val tripDateAndTimeWithoutTimeStamp = DateUtils.convertTimestampToString(
            "$date $hour",
            "yyyyMMddHHmmss",
            "yyyy-MM-dd HH",
        )
        if (tripDateAndTimeWithoutTimeStamp.isNullOrBlank()) return true
        if (tripDateAndTimeWithoutTimeStamp < convertedUpdatedOnInCurrentZone) return false
        val timeDifferenceInSeconds = DateUtils.getTimeDifferenceInSeconds(
            "yyyyMMddHHmmss",
            convertedUpdatedOnInCurrentZone,
            tripDateAndTimeWithoutTimeStamp,
            false,
        )
        // Refresh interval in minutes: the further away the trip, the less often it is refreshed
        val intervalForUpdate = when (timeDifferenceInSeconds) {
            in 0L until 172800L -> {
                // Under two days ahead (172800 s) refreshes every 30 minutes, two to fourteen days
                // (1209600 s) every 180, and anything else, including negative gaps, every 1440;
                // 259200 s ahead gets 180.
                30
            }

            in 172800L until 1209600L -> {
                180
            }

            else -> {
                1440
            }
        }
        val updatedOnWithInterval = DateUtils.subtractOrAddMinutesFromDate(
            convertedUpdatedOnInCurrentZone,
            intervalForUpdate,
            "yyyyMMddHHmmss",
        )
        val currentDateTime = DateUtils.getCurrentDateTime(
            "yyyyMMddHHmmss",
            false,
        )
        // Stale only once now passes the update time plus the interval: updated at 10:00 with 30
        // minutes, it refreshes after 10:30.
        return !(updatedOnWithInterval >= currentDateTime)
    } catch (e: Exception) {
        // Any parse or conversion failure also requests a refresh.
        return true
    }
}
