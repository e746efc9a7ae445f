/*
 * Returns the first flight's origin departure local time, or null when any link is missing.
 */
package com.solvotia.airindia.ui.features.flightschedule.presentation.viewmodels

import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.Data

private object FlightScheduleMinDepartureTime : (Data) -> String? {
    override fun invoke(data: Data): String? = data.flights?.firstOrNull()?.origin?.departureLocalTime
}
