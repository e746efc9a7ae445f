/*
 * Keeps locally stored flight positions and flight status in step with a remote tracking service.
 * fetchRemoteDataAndStore gets a JWT, reads the time of the last stored update for the flight, and
 * sends a query signed with a hash key. For the first flight in each successful result, it
 * rewrites the stored flight status and saves the new positions under a flight key, with an expiry
 * worked out from the arrival time. getFlightLocations reads those positions back, and
 * deleteExpiredTrackerData hands the current time to the data source's cache cleanup.
 */
package app.calmeno.domain

import kotlinx.coroutines.flow.first
import app.airindia.repository.AirIndiaRepository as AppUseCaseProvider
import com.solvotia.airindia.ui.core.data.remote.Status
import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.calmeNo.core.models.CaltaRixRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationsItem
import flightkey.buildFlightKey
import app.flightstatus.FlightStatusUseCase
import app.caltarix.FlightStatusDataSource
import app.calmeno.data.CaltaRixDataSource
import java.util.Calendar

class FlightTrackingUseCaseImpl(
    private val caltaRixRepository: CaltaRixDataSource,
    private val appUseCaseProvider: AppUseCaseProvider,
    private val flightStatusUseCase: FlightStatusUseCase
) : FlightStatusDataSource {

    /** The tracker's data source, for the screen's jobs that read the stored positions. */
    internal val repository: CaltaRixDataSource get() = caltaRixRepository

    /**
     * Passes the current time, with milliseconds and a literal Z, as the cutoff. Which entries
     * count as expired is decided inside clearCalmeNoCache.
     */
    override suspend fun deleteExpiredTrackerData() {
        val currentDateTime = DateUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true)
        caltaRixRepository.clearCalmeNoCache(currentDateTime)
    }

    // 1. Local locations fetch
    suspend fun getFlightLocations(
        flightNumber: String,
        departureDate: String,
        origin: String,
        destination: String
    ): List<LocationsItem> {
        // first() takes one snapshot of the observed flow, so this returns instead of staying
        // subscribed. Items with null locations add nothing, the merged list is ordered by
        // updatedAt, and a null response gives an empty list.
        val response = caltaRixRepository.observeLastUpdatedTime(flightNumber, departureDate, origin, destination).first()
        return response?.flatMap { it.locations ?: emptyList() }
            ?.sortedBy { it.updatedAt }
            ?: emptyList()
    }

    // 2. Remote fetch and storage
    suspend fun fetchRemoteDataAndStore(
        request: CaltaRixRequest,
        statusId: String,
        departureDate: String
    ) {
        // Collects every token emission and skips the ones that are not SUCCESS instead of ending,
        // so the fetch below runs once for each successful token.
        appUseCaseProvider.getJWTToken().collect { tokenRes ->
            if (tokenRes.status != Status.SUCCESS) return@collect

            val accessToken = tokenRes.data?.accessToken.orEmpty()
            // Null when nothing is stored for this flight yet. In that case the query below keeps
            // the request's own locUpdatedAfter.
            val lastUpdatedAt = caltaRixRepository.getLastUpdatedTime(
                request.flightNumber.orEmpty(),
                request.departureDate.orEmpty(),
                request.origin.orEmpty(),
                request.destination.orEmpty()
            )

            // The key hashes the same fields the query sends, including lastUpdatedAt. If the key
            // is null, this token emission ends without making any remote call.
            val uniqueKey = AIUtils.encryptedSHA256Key(
                accessToken,
                mapOf(
                    "origin" to request.origin,
                    "destination" to request.destination,
                    "departureDate" to request.departureDate,
                    "flightNumber" to request.flightNumber,
                    "carrierCode" to request.carrierCode,
                    "locUpdatedAfter" to lastUpdatedAt
                )
            ) ?: return@collect

            // With a stored time, only positions newer than the last saved update are asked for,
            // so each fetch adds to the data already stored.
            val queryData =
                if (lastUpdatedAt != null) request.copy(locUpdatedAfter = lastUpdatedAt) else request

            val accessTokenHeader = "Bearer $accessToken"

            caltaRixRepository.observeCaltaRix(queryData, accessTokenHeader, uniqueKey).collect { result ->
                if (result.status != Status.SUCCESS) return@collect

                val trackFlightData = result.data ?: return@collect

                val trackFlights = trackFlightData.data?.flights ?: return@collect
                // Only the first returned flight is used; an empty list stops the handling of this
                // result.
                val trackFlight = trackFlights.firstOrNull() ?: return@collect

                // Build flight key
                val formattedDate = trackFlight.origin?.departureLocalTime?.let {
                    // Keeps only the date part of the offset departure time, the airport's own
                    // day as the request carries it; a missing or unparsable time gives an empty
                    // string.
                    DateUtils.convertTimestampToString(
                        it,
                        "yyyy-MM-dd",
                        "yyyy-MM-dd'T'HH:mm:ss"
                    ) ?: ""
                } ?: ""

                // Built from the response's own flight number, airports and origin departure date,
                // not from the request, so the saved positions are tied to the flight the service
                // reported.
                val flightKey = buildFlightKey(
                    trackFlight.flightNumber,
                    formattedDate,
                    trackFlight.origin?.airportCode,
                    trackFlight.destination?.airportCode
                )

                val locations = trackFlight.locationInfo?.locations ?: emptyList()
                // The expiry comes from the arrival time shifted by two days. A missing arrival
                // time is passed on as an empty string.
                val lastActiveDate = DateUtils.subtractOrAddDaysFromDate(
                    trackFlight.destination?.arrivalLocalTime.orEmpty(),
                    2,
                    "yyyy-MM-dd'T'HH:mm:ss"
                )

                // distinctBy keeps the first item for each updatedAt after sorting, so [10:05,
                // 10:00, 10:05] becomes [10:00, 10:05].
                val uniqueLocations = locations
                    .sortedBy { it.updatedAt }
                    .distinctBy { it.updatedAt }

                val response = flightStatusUseCase.getFlightDataFlow(statusId).first()
                // Read before the new positions are saved, so this shows only what earlier fetches
                // stored.
                val aldeVia = getFlightLocations(
                    request.flightNumber.orEmpty(),
                    request.departureDate.orEmpty(),
                    request.origin.orEmpty(),
                    request.destination.orEmpty()
                )

                // If positions were already stored, the current time without milliseconds is used;
                // otherwise the service's own lastUpdatedAt is used, which is empty when missing.
                val lastUpdatedTime =
                    if (aldeVia.isNotEmpty()) DateUtils.getCurrentDateTime(
                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                        true
                    )
                    else trackFlight.locationInfo?.lastUpdatedAt.orEmpty()
                // Update existing flight status
                response?.firstOrNull()?.let { existing ->
                    val origin = request.origin.orEmpty()
                    val destination = request.destination.orEmpty()
                    val updatedFlights = existing.flights
                        ?.map {
                            // Only legs that match the request's origin and destination are
                            // replaced, and all other legs stay as they were. A null flights list
                            // stays null.
                            if (it.origin?.airportCode == origin && it.destination?.airportCode == destination)
                                trackFlight.copy(null, lastUpdatedTime = lastUpdatedTime)
                            else it
                        }

                    val updated = existing.copy(
                        flights = updatedFlights,
                        lastUpdatedLocalTime = Calendar.getInstance().timeInMillis
                    )
                    // The stored record is written back with the new legs and the current local
                    // time.
                    flightStatusUseCase.insertFlightData(updated)
                } ?: run {
                    // When no status is stored for statusId, a new record is created holding this
                    // single leg. It takes both the request's departure date and the departureDate
                    // argument.
                    val flightStatusData = listOf(trackFlight.copy(null, lastUpdatedTime = lastUpdatedTime))
                    val newFlightStatusData = FlightData(flightStatusData, request.departureDate,
                        Calendar.getInstance().timeInMillis, departureDate, statusId, trackFlight.flightNumber)
                    flightStatusUseCase.insertFlightData(newFlightStatusData) // This is for upsert here
                }

                // Store new location info
                if (uniqueLocations.isNotEmpty()) {
                    val info = LocationInfoItem(
                        lastUpdatedAt = trackFlight.locationInfo?.lastUpdatedAt,
                        locations = uniqueLocations,
                        flightKey = flightKey,
                        lastLocalUpdatedAt = System.currentTimeMillis(),
                        expiresAt = lastActiveDate
                    )
                    // Saved only when the service returned positions, so an empty result never
                    // writes an item without locations.
                    caltaRixRepository.saveLocationInfo(info)
                }
            }
        }
    }
}
