/*
 * Flight count of a schedule; null, not zero, when data or list is null.
 */
package app.flightstatus

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data

object FlightListSizeMapper : (Data?) -> Int? {
    override fun invoke(data: Data?): Int? = data?.flights?.size
}
