package app.calmeno.data

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightStatusResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Live flight position (live flight map): the flight's status with its latest positions
 * (flights[0].locationInfo), after locUpdatedAfter. Signed like the other flight-information calls.
 */
interface CaltaRixApiService {
    @GET("flight-information/v1/live-position")
    suspend fun fetchFlightData(
        @Header("x-access-token") accessToken: String,
        @Header("x-signature") signature: String,
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("departureDate") departureDate: String?,
        @Query("flightNumber") flightNumber: String?,
        @Query("carrierCode") carrierCode: String?,
        @Query("locUpdatedAfter") locUpdatedAfter: String?
    ): FlightStatusResponse
}
