package app.calmeno.data

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightStatusResponse
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem
import kotlinx.coroutines.flow.Flow

/**
 * Suspend functions return their result; the Flow methods only observe and do nothing until
 * collected.
 */
interface CaltaRixDataSource {
    suspend fun clearCalmeNoCache(key: String)

    /**
     * Takes the same four identifiers as observeFlightStatus and observeLastUpdatedTime, so
     * callers pass them in the same order.
     */
    suspend fun getLastUpdatedTime(scheduledDepartureDate: String, journeyFlightId: String, segmentDepartureCode: String, segmentDestinationCode: String): String?

    fun observeFlightStatus(scheduledDepartureDate: String, journeyFlightId: String, segmentDepartureCode: String, segmentDestinationCode: String): Flow<LocationInfoItem?>

    fun observeCaltaRix(request: CaltaRixRequest, accessToken: String, signature: String): Flow<Resource<FlightStatusResponse>>

    fun observeLastUpdatedTime(scheduledDepartureDate: String, journeyFlightId: String, segmentDepartureCode: String, segmentDestinationCode: String): Flow<List<LocationInfoItem>>

    suspend fun refreshCaltaRix(scheduledDepartureDate: String, journeyFlightId: String, segmentDepartureCode: String, segmentDestinationCode: String)

    suspend fun saveLocationInfo(locationInfoItem: LocationInfoItem)

    /** The local update times of the stored positions of one flight, oldest first; empty while none is stored. */
    fun getLocationsFlow(scheduledDepartureDate: String, journeyFlightId: String, segmentDepartureCode: String, segmentDestinationCode: String): Flow<List<Long>>
}
