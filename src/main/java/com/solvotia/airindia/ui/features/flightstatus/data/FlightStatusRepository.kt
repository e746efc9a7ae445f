/*
 * Declares what callers can ask of flight-status data. Two remote lookups take a hashing key and
 * an access token and emit a Flow of Resource. The remaining members read, write and delete local
 * records for flight details, recent searches and wifi-capable aircraft. Most members suspend, but
 * the two follow-state streams are plain functions that return a Flow for callers to collect.
 */
package com.solvotia.airindia.ui.features.flightstatus.data

import kotlinx.coroutines.flow.Flow
import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.RecentFlightStatus
import com.solvotia.airindia.ui.features.flightstatus.core.local.model.WifiEnabledAirCrafts
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.FlightSchedules
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightStatusResponse
import com.solvotia.airindia.ui.features.home.core.models.WifiEnabledFlightNamesList

interface FlightStatusRepository {

    /**
     * The key and token travel with every call, so callers must have both before requesting a
     * status.
     */
    suspend fun getFlightStatus(
        flightStatusRequest: FlightStatusRequest,
        hashingKey: String,
        xAccessToken:String,
       ): Flow<Resource<FlightStatusResponse>>

    /**
     * Unlike the status lookup, the schedules payload is nullable inside Resource, so a collected
     * item may carry no schedules.
     */
    suspend fun getFlightSchedules(
        origin: String,
        destination: String,
        departureDate:String,
        hashingKey: String,
        xAccessToken:String
    ): Flow<Resource<FlightSchedules?>>

    suspend fun getWifiEnabledAirCrafts(): Flow<Resource<WifiEnabledFlightNamesList?>>
    suspend fun insertFlightDataIntoDB(flightData: FlightData)
    /**
     * Matches on number, date and flight type together, and the nullable result means callers must
     * handle having no stored record.
     */
    suspend fun getFlightDataFromDB(flightNumber: String,date:String,flightType:String): FlightData?
    suspend fun getFlightDataFlowFromDB(flightId: String): Flow<List<FlightData>>
    suspend fun insertWifiEnabledFlights(wifiEnabledFlightNamesList:List<WifiEnabledAirCrafts>)
    suspend fun hasWifiAvailableForAirCraft(tailNumber: String):Boolean
    suspend fun getRecentFlightStatusDataFromDB(): Flow<List<RecentFlightStatus>?>
    suspend fun insertRecentSearchDetailIntoDB(recentFlightStatus: RecentFlightStatus)
    suspend fun deleteFlightDetails(ids:List<String>)
    /**
     * Takes the same three-part key as getFlightDataFromDB, with flightPhase in the flight-type
     * slot.
     */
    suspend fun deleteFlightDetail(flightNumber: String, date:String, flightPhase: String)
    /**
     * The result is nullable, so callers must treat null apart from false.
     */
    suspend fun isFlightFollowed(flightId: String): Boolean?
    fun getAllFollowedFlights(): Flow<List<FlightData>>
    suspend fun updateIsFollow(flightId: String, isFollow: Boolean)
    fun isFollowObserver(flightId: String): Flow<Boolean>
    suspend fun getAllFlightStatus(): List<FlightData>?
    suspend fun deleteExpiredFlights()
    suspend fun getFlightDetailsFromFlightId(flightId: String): FlightData
    suspend fun deleteLastFlightRecentSearchDetail(recentId: String)
    suspend fun deleteMultipleFlightSearchDetails(recentIds: List<String>)
    suspend fun unfollowInvalidStateFlights()
}
