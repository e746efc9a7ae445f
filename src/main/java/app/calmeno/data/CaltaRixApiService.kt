package app.calmeno.data

import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.LocationInfoItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Live flight position (live flight map): the flight's latest positions, after locUpdatedAfter. */
interface CaltaRixApiService {
    @GET("flight-information/v1/live-position/{date}/{carrier}")
    suspend fun fetchFlightData(
        @Path("date") date: String,
        @Path("carrier") carrier: String,
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("departureDate") departureDate: String?,
        @Query("flightNumber") flightNumber: String?,
        @Query("carrierCode") carrierCode: String?,
        @Query("locUpdatedAfter") locUpdatedAfter: String?
    ): LocationInfoItem
}
