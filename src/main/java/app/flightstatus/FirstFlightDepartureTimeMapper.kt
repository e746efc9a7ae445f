/*
 * Reads the origin departure time of the first flight; null if data, flights or origin is absent.
 */
package app.flightstatus

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data

object FirstFlightDepartureTimeMapper : (Data?) -> String? {
    override fun invoke(data: Data?): String? = data?.flights?.firstOrNull()?.origin?.departureTime
}
