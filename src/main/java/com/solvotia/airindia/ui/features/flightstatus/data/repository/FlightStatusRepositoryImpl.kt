/*
 * Combines remote flight-status, schedule and wifi-aircraft calls, each wrapped by
 * networkBoundResource into a Flow of Resource, with DAOs for recent searches, cached flight data
 * and wifi-enabled aircraft. Most database calls are moved onto Dispatchers.IO with withContext,
 * and the remote flows are shifted there with flowOn. Cached flights are pruned by time in two
 * ways. A followed flight whose last leg is in a terminal state and arrived over an hour ago is
 * hidden from the followed list and can be unfollowed. Any cached flight whose first leg arrived
 * more than 48 hours ago is deleted.
 */
package com.solvotia.airindia.ui.features.flightstatus.data.repository

import app.flightstatus.dao.FlightStatusDao
import app.flightstatus.dao.WifiEnabledAirCraftsDao
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.core.data.remote.networkBoundResource
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.WifiEnabledAirCrafts
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.FlightSchedules
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightStatusResponse
import com.solvotia.airindia.ui.features.flightstatus.data.FlightStatusRepository
import com.solvotia.airindia.ui.features.flightstatus.data.local.FlightDataDao
import com.solvotia.airindia.ui.features.flightstatus.data.remote.FlightStatusApiServices
import com.solvotia.airindia.ui.features.flightstatus.data.remote.WifiEnabledApiService
import com.solvotia.airindia.ui.features.home.core.models.WifiEnabledFlightNamesList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Keeps no mutable state of its own, so every read and write goes through the three DAOs and every
 * network call through the two API services.
 */
class FlightStatusRepositoryImpl(
    private val flightStatusApiServices: FlightStatusApiServices,
    private val recentFlightStatusDao: FlightStatusDao,
    private val flightDataDao: FlightDataDao,
    private val wifiEnabledAirCraftsDao: WifiEnabledAirCraftsDao,
    private val wifiEnabledApiService: WifiEnabledApiService,
) : FlightStatusRepository {

    override suspend fun getFlightStatus(
        flightStatusRequest: FlightStatusRequest,
        hashingKey: String,
        xAccessToken: String
    ): Flow<Resource<FlightStatusResponse>> = networkBoundResource {
        // flowOn below makes the upstream of the returned flow, including this API call, run on
        // the IO dispatcher, whatever context the caller collects in.
        flightStatusApiServices.getFlightStatus(flightStatusRequest, hashingKey, xAccessToken)
    }.flowOn(Dispatchers.IO)

    override suspend fun getFlightSchedules(
        origin: String,
        destination: String,
        departureDate: String,
        hashingKey: String,
        xAccessToken: String
    ): Flow<Resource<FlightSchedules?>> {
        // The explicit type argument makes the element type Resource<FlightSchedules?>, matching
        // the declared nullable return type.
        return networkBoundResource<FlightSchedules?> {
            flightStatusApiServices.getFlightSchedules(
                origin,
                destination,
                departureDate,
                hashingKey,
                xAccessToken
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getRecentFlightStatusDataFromDB(): Flow<List<RecentFlightStatus>> =
        withContext(Dispatchers.IO) {
            // withContext covers only obtaining the Flow, and its emissions run wherever it is
            // collected. getFlightDataFlowFromDB instead applies flowOn to the flow itself.
            recentFlightStatusDao.getRecentSearches()
        }

    override suspend fun getFlightDataFromDB(
        flightNumber: String,
        date: String,
        flightType: String
    ): FlightData? =
        withContext(Dispatchers.IO) {
            return@withContext flightDataDao.getFlightDetails(flightNumber, date, flightType)
        }

    override suspend fun getFlightDataFlowFromDB(flightId: String): Flow<List<FlightData>> =
        flightDataDao.getFlightDetailsFlow(flightId).flowOn(Dispatchers.IO)

    override suspend fun getFlightDetailsFromFlightId(flightId: String): FlightData =
        withContext(Dispatchers.IO) {
            return@withContext flightDataDao.getFlightDetailsFromFlightId(flightId)
        }

    override suspend fun getAllFlightStatus(): List<FlightData> =
        withContext(Dispatchers.IO) {
            return@withContext flightDataDao.getAllFlightStatus()
        }


    override suspend fun insertFlightDataIntoDB(flightData: FlightData) =
        withContext(Dispatchers.IO) {
            // The stored follow flag is read before the write, so a refreshed copy of an already
            // followed flight keeps isFollow true instead of taking the value in the incoming
            // data. A null result counts as not followed. The passed object is mutated.
            val flightFollowed = flightDataDao.isFlightFollowed(flightData.flightId)
            flightData.isFollow = flightFollowed == true
            flightDataDao.insertOrUpdateFlight(flightData)
        }


    override suspend fun insertRecentSearchDetailIntoDB(recentFlightStatus: RecentFlightStatus) =
        withContext(Dispatchers.IO) {
            recentFlightStatusDao.insertRecentSearch(recentFlightStatus)
        }

    override suspend fun deleteFlightDetail(
        flightNumber: String,
        date: String,
        flightPhase: String
    ) = withContext(Dispatchers.IO) {
        flightDataDao.deleteFlightDetail(flightNumber, date, flightPhase)
    }

    override suspend fun deleteFlightDetails(ids: List<String>) =
        withContext(Dispatchers.IO) {
            flightDataDao.deleteFlightDetailsWithFlightIds(ids)
        }

    /**
     * A flight qualifies only when both hold: its last leg is ARRIVED, CANCELLED, DIVERTED or
     * RETURN, and its arrival was more than an hour ago.
     */
    private fun arrivedFlightGreaterThanOneHourPastArrivalTime(flightData: FlightData) =
        isInvalidFlightStatus(flightData) && isFlightArrivalTimeMoreThanOneHourPast(flightData)

    /**
     * Scans every cached flight rather than only followed ones. When nothing has expired, an empty
     * id list is still passed to the delete call.
     */
    override suspend fun deleteExpiredFlights() = withContext(Dispatchers.IO) {
        val allFlights = flightDataDao.getAllFlightStatus()
        val flightIds = getExpiredFlightsIds(allFlights)
        flightDataDao.deleteFlightDetailsWithFlightIds(flightIds)
    }

    override suspend fun unfollowInvalidStateFlights() {
        // Every emission of the followed-flights flow unfollows each entry that fails the one-hour
        // terminal check, with one updateIsFollow call per id. Because collectLatest keeps
        // collecting, this call suspends until that flow completes or the caller is cancelled. It
        // is not wrapped in withContext.
        flightDataDao.getAllFollowedFlights().collectLatest { flights ->
            val invalidStateFlightIds =
                flights.orEmpty().filter { arrivedFlightGreaterThanOneHourPastArrivalTime(it) }
                    .map { it.flightId }
            invalidStateFlightIds.forEach { flightId ->
                flightDataDao.updateIsFollow(flightId, false)
            }
        }
    }

    /**
     * Keeps list order and returns an empty list for empty input or when no flight qualifies.
     */
    private fun getExpiredFlightsIds(flightStatuses: List<FlightData>): List<String> =
        flightStatuses.filter { isExpired(it) }.map { it.flightId }

    /**
     * Legs are sorted by departureLocalTime as strings, and sortedBy puts null times first. Only
     * the last leg's state is checked, as the details screen's follow button reads it. A null
     * flights list yields null, which is not in the list, so the result is false.
     */
    private fun isInvalidFlightStatus(flightData: FlightData): Boolean =
        flightData.flights?.sortedBy { it.origin?.departureLocalTime }
            ?.lastOrNull()?.flightState in listOf(
            "ARRIVED",
            "CANCELLED",
            "DIVERTED",
            "RETURN"
        )

    private fun isFlightArrivalTimeMoreThanOneHourPast(flightData: FlightData): Boolean {
        // This uses the same sort as isInvalidFlightStatus, so both checks look at the same leg.
        // The updated arrival time is preferred over the scheduled one. For example, if the last
        // leg has updatedArrivalTime 10:00Z and it is now 11:30Z, the result is true. A leg with
        // no arrival time gives false.
        val flights = flightData.flights?.sortedBy { it.origin?.departureLocalTime }
        val flight = flights?.lastOrNull()
        val arrivalTime =
            flight?.destination?.updatedArrivalTime ?: flight?.destination?.arrivalTime
        return arrivalTime?.let { isMoreThanOneHourPastArrival(it) } ?: false
    }

    private fun isExpired(status: FlightData): Boolean {
        // Unlike the one-hour check, this takes the first leg in stored order without sorting. The
        // flight expires once that leg's arrival is more than 48 hours past, and a missing time
        // never expires it.
        val flight = status.flights?.firstOrNull()
        val arrivalTime =
            flight?.destination?.updatedArrivalTime ?: flight?.destination?.arrivalTime
        return arrivalTime?.let { isMoreThan48Hours(it) } ?: false
    }


    /**
     * Both thresholds pass DateUtils a UTC timestamp pattern with a literal Z, plus a limit in
     * whole hours: 48 here and 1 below.
     */
    private fun isMoreThan48Hours(inputTime: String): Boolean =
        DateUtils.hasTimePassedThresholdHoursInUTC(inputTime, "yyyy-MM-dd'T'HH:mm:ss'Z'", 48)

    private fun isMoreThanOneHourPastArrival(inputTime: String): Boolean =
        DateUtils.hasTimePassedThresholdHoursInUTC(inputTime, "yyyy-MM-dd'T'HH:mm:ss'Z'", 1)

    override suspend fun updateIsFollow(flightId: String, isFollow: Boolean) =
        withContext(Dispatchers.IO) {
            flightDataDao.updateIsFollow(flightId, isFollow)
        }

    override suspend fun isFlightFollowed(flightId: String): Boolean =
        withContext(Dispatchers.IO) {
            // A null from the DAO is reported as not followed.
            flightDataDao.isFlightFollowed(flightId) == true
        }

    override fun isFollowObserver(flightId: String): Flow<Boolean> =
        flightDataDao.isFollowObserver(flightId).map { it == true }

    override suspend fun deleteLastFlightRecentSearchDetail(recentId: String) =
        withContext(Dispatchers.IO) { recentFlightStatusDao.deleteLastFlightRecentSearchDetail(recentId) }

    /**
     * Unlike the flight-status and schedule calls, no flowOn is applied here, so the upstream runs
     * in the collector's context.
     */
    override suspend fun getWifiEnabledAirCrafts(): Flow<Resource<WifiEnabledFlightNamesList?>> =
        networkBoundResource {
            wifiEnabledApiService.getWifiEnabledAirCraftsDetails()
        }

    override suspend fun insertWifiEnabledFlights(wifiEnabledFlightNamesList: List<WifiEnabledAirCrafts>) =
        withContext(Dispatchers.IO) {
            // The whole list goes to a single DAO call rather than one call per aircraft.
            wifiEnabledAirCraftsDao.deleteAndInsertWifiEnabledAirCraft(
                wifiEnabledFlightNamesList
            )
        }

    override suspend fun hasWifiAvailableForAirCraft(tailNumber: String) =
        withContext(Dispatchers.IO) { wifiEnabledAirCraftsDao.hasWifiAvailableForAirCraft(tailNumber) }

    override suspend fun deleteMultipleFlightSearchDetails(recentIds: List<String>) =
        withContext(Dispatchers.IO) {
            recentFlightStatusDao.deleteMultipleFlightSearchDetails(
                recentIds
            )
        }

    /**
     * Flights failing the terminal-and-one-hour check are removed before duplicates are collapsed,
     * so a removed entry cannot displace a valid duplicate. This hides those flights but does not
     * unfollow them in storage.
     */
    override fun getAllFollowedFlights(): Flow<List<FlightData>> =
        flightDataDao.getAllFollowedFlights().map { flightData ->
            flightData.orEmpty().filterNot { arrivedFlightGreaterThanOneHourPastArrivalTime(it) }.filterSameFlights()
        }

    /**
     * Two entries exist for the same flight at same day in API response with
     * different follow and knowBefore go status. So, keeping onFlightId for user to follow at a time
     */
    private fun List<FlightData>.filterSameFlights(): List<FlightData> {
        val distinctFlights = mutableListOf<FlightData>()
        // Groups are visited in order of first appearance, so the earliest entry for a flight
        // number wins. A flight is added only if no flight kept so far with the same number has
        // the same scheduled arrivalTime on its first leg. Two entries with null arrival times
        // count as equal, so only one of them survives.
        this.groupBy { it.flightNumber }
            .forEach { (_, flightsWithSameNumber) ->
                flightsWithSameNumber.forEach { flight ->
                    val arrivalTime = flight.flights?.firstOrNull()?.destination?.arrivalTime
                    if (
                        distinctFlights.isEmpty() ||
                        distinctFlights.none { it.flightNumber == flight.flightNumber && it.flights?.firstOrNull()?.destination?.arrivalTime == arrivalTime }
                    ) {
                        distinctFlights.add(flight)
                    }
                }
            }
        // The output is ordered by flight-number group, not by input order. For example, A(AI101,
        // arrives 10:00), B(AI202), C(AI101, 10:00) and D(AI101, 12:00) become A, D, B, and C is
        // dropped as a duplicate of A.
        return distinctFlights
    }
}
