package app.flightstatus

import com.solvotia.airindia.ui.core.data.remote.Resource
import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.Data
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightData
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.FlightStatusLegsQuadruple
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.upcomingtrips.UpcomingTripsQuadruple
import kotlinx.coroutines.flow.Flow

/** Flight status, schedules and followed flights, as the screens and other use cases see them. */
interface FlightStatusUseCase {
    suspend fun insertFlightData(data: FlightData)
    suspend fun getFlightDataFlow(bookingId: String): Flow<List<FlightData>>
    suspend fun getFlightStatusFlow(flightStatusRequest: FlightStatusRequest): Flow<Resource<List<Flight>>>
    suspend fun refreshFlightStatuses()
    suspend fun getCachedFlightStatus(flightStatusRequest: FlightStatusRequest): Resource<List<Flight>>
    suspend fun getFlightScheduleWithToken(dep: String, des: String, date: String): Flow<Resource<Pair<List<Data>, List<Data>>>>
    fun getFlightStatusFlowByRoute(from: String, to: String): Flow<Resource<Pair<List<Data>, List<Data>>>>
    suspend fun getWifiEnabledAirCrafts()
    fun getFlightStatusFlowByPnr(pnr: String, lastName: String): Flow<Resource<FlightStatusLegsQuadruple?>?>
    fun upcomingTrips(): Flow<UpcomingTripsQuadruple>
}
