/*
 * Gives the first flight's origin departure time, or null on any missing link or an empty list.
 */
package app.flightstatus

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data

object FirstFlightDepartureMapper : (Data?) -> String? {
    override fun invoke(data: Data?): String? = data?.flights?.firstOrNull()?.origin?.departureTime
}
