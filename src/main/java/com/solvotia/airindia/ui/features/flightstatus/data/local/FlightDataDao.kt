/*
 * Room queries over the flight_details table of FlightData rows. Single records are addressed by
 * flightId, while the lookup and the delete use flight number, date and flight type together.
 * Follow state is held in the isFolloweFlights flag. The Flow-returning queries re-emit whenever
 * Room sees the table change, so writes through insertOrUpdateFlight or updateIsFollow reach their
 * observers.
 */
package com.solvotia.airindia.ui.features.flightstatus.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData

@Dao
interface FlightDataDao {
    @Query("SELECT * FROM flight_details WHERE flightId = :flightId")
    fun getFlightDetailsFlow(flightId: String): Flow<List<FlightData>>

    @Query("SELECT * FROM flight_details WHERE flightId = :flightId")
    suspend fun getFlightDetailsFromFlightId(flightId: String): FlightData

    /**
     * flightPhase binds to the flightType column, so it must use the values stored there.
     */
    @Query("DELETE FROM flight_details WHERE flightNumber = :flightNumber AND date = :date AND flightType = :flightPhase")
    suspend fun deleteFlightDetail(flightNumber: String, date: String, flightPhase: String)

    /**
     * This is not suspend, so callers must run it off the main thread.
     */
    @Query("SELECT * FROM flight_details WHERE flightNumber = :flightNumber AND date = :date AND flightType = :flightType")
    fun getFlightDetails(flightNumber: String, date: String, flightType: String): FlightData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateFlight(flightData: FlightData)

    /**
     * Room stores a Boolean as 1 or 0, so this matches the rows that updateIsFollow set to true.
     */
    @Query("SELECT * FROM flight_details WHERE isFolloweFlights = 1")
    fun getAllFollowedFlights(): Flow<List<FlightData>?>

    @Query("UPDATE flight_details SET isFolloweFlights = :isFollow WHERE flightId = :flightId")
    suspend fun updateIsFollow(flightId: String, isFollow: Boolean)

    @Query("SELECT * FROM flight_details WHERE flightId = :flightId AND isFolloweFlights = 1")
    suspend fun isFlightFollowed(flightId: String): Boolean?

    @Query("SELECT * FROM flight_details WHERE flightId = :flightId")
    fun isFollowObserver(flightId: String): Flow<Boolean?>

    @Query("SELECT * FROM flight_details")
    suspend fun getAllFlightStatus(): List<FlightData>

    /**
     * Room expands the list into one bound parameter per id.
     */
    @Query("DELETE FROM flight_details WHERE flightId  IN(:ids)")
    suspend fun deleteFlightDetailsWithFlightIds(ids: List<String>)
}
