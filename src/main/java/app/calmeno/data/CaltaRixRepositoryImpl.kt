/*
 * Keeps flight location records in a DAO table and fetches flight status from an API service
 * through networkBoundResource. Each per-flight method builds the key with buildFlightKey from
 * departure date, flight id, origin code and destination code, passed in that order. Suspend
 * methods move inserts, deletes and lookups onto the IO dispatcher. Observing methods return DAO
 * flows cast to the expected element types, and most apply flowOn(IO). The table is the shared
 * state: saveLocationInfo adds rows, refreshCaltaRix and clearCalmeNoCache remove them, and the
 * getters and observers read them by key.
 */
package app.calmeno.data

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightStatusResponse
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem
import flightkey.buildFlightKey
import aldevia.LocationInfoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

internal class CaltaRixRepositoryImpl(
    private val flightDataDao: LocationInfoDao,
    private val caltaRixApiService: CaltaRixApiService
) : CaltaRixDataSource {
    /**
     * The caller's key goes straight to deleteExpired and is not built from flight parts, so it
     * need not match buildFlightKey's output.
     */
    override suspend fun clearCalmeNoCache(key: String) {
        withContext(Dispatchers.IO) {
            flightDataDao.deleteExpired(key)
        }
    }

    /**
     * Builds the key the same way as the observers, so it reads the same rows they watch.
     */
    override suspend fun getLastUpdatedTime(
        scheduledDepartureDate: String,
        journeyFlightId: String,
        segmentDepartureCode: String,
        segmentDestinationCode: String,
    ): String? {
        // The server's lastUpdatedAt of the first stored record; null when none is stored.
        return withContext(Dispatchers.IO) {
            // Key parts go flight number, date, origin, destination; other lookups by key use this
            // order.
            flightDataDao.getLastUpdatedAtByFlightKey(
                buildFlightKey(
                    scheduledDepartureDate,
                    journeyFlightId,
                    segmentDepartureCode,
                    segmentDestinationCode
                )
            ).firstOrNull() as String?
        }
    }

    /**
     * Emits the whole list of stored records for the flight key, not a time value, and flowOn runs
     * the DAO collection on IO.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeLastUpdatedTime(
        scheduledDepartureDate: String,
        journeyFlightId: String,
        segmentDepartureCode: String,
        segmentDestinationCode: String,
    ): Flow<List<LocationInfoItem>> {
        return (flightDataDao.getByFlightKey(
            buildFlightKey(
                scheduledDepartureDate,
                journeyFlightId,
                segmentDepartureCode,
                segmentDestinationCode
            )
        ) as Flow<List<LocationInfoItem>>)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Only a fetch lambda is given to networkBoundResource, so no local query or save is wired in
     * here; the request fields go to the service in origin, destination, date, flight number,
     * carrier, locUpdatedAfter order.
     */
    override fun observeCaltaRix(
        request: CaltaRixRequest,
        accessToken: String,
        signature: String
    ): Flow<Resource<FlightStatusResponse>> {
        return networkBoundResource(
            fetch = {
                caltaRixApiService.fetchFlightData(
                    accessToken,
                    signature,
                    request.origin,
                    request.destination,
                    request.departureDate,
                    request.flightNumber,
                    request.carrierCode,
                    request.locUpdatedAfter
                )
            }

        )
            .flowOn(Dispatchers.IO)
    }

    /**
     * Writes one record on IO; observeFlightStatus and observeLastUpdatedTime later read rows like
     * it back by flight key.
     */
    override suspend fun saveLocationInfo(locationInfoItem: LocationInfoItem) {
        withContext(Dispatchers.IO) {
            flightDataDao.insert(locationInfoItem)
        }
    }

    /**
     * Maps each emitted list to its first record, or null when no row matches. Unlike the other
     * observers, it applies no flowOn, so the DAO flow is collected in the caller's context.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeFlightStatus(
        scheduledDepartureDate: String,
        journeyFlightId: String,
        segmentDepartureCode: String,
        segmentDestinationCode: String,
    ): Flow<LocationInfoItem?> {
        return (flightDataDao.getByFlightKey(
            buildFlightKey(
                scheduledDepartureDate,
                journeyFlightId,
                segmentDepartureCode,
                segmentDestinationCode
            )
        ) as Flow<List<LocationInfoItem>>).map { it.firstOrNull() }
    }

    /**
     * Only deletes the stored rows for the flight key and fetches nothing, so a caller wanting
     * fresh data must fetch and save separately.
     */
    override suspend fun refreshCaltaRix(
        scheduledDepartureDate: String,
        journeyFlightId: String,
        segmentDepartureCode: String,
        segmentDestinationCode: String,
    ) {
        withContext(Dispatchers.IO) {
            flightDataDao.deleteByFlightKey(
                buildFlightKey(scheduledDepartureDate, journeyFlightId, segmentDepartureCode, segmentDestinationCode)
            )
        }
    }

    /**
     * Emits the Long values from getLastLocalUpdatedAtByFlightKey, unlike getLastUpdatedTime,
     * which returns a String. The list type is asserted by an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getLocationsFlow(
        scheduledDepartureDate: String,
        journeyFlightId: String,
        segmentDepartureCode: String,
        segmentDestinationCode: String,
    ): Flow<List<Long>> =
        (flightDataDao.getLastLocalUpdatedAtByFlightKey(
            buildFlightKey(scheduledDepartureDate, journeyFlightId, segmentDepartureCode, segmentDestinationCode)
        ) as Flow<List<Long>>).flowOn(Dispatchers.IO)
}
