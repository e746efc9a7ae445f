/*
 * Retrofit interface for fetching flight schedules by origin, destination and departure date.
 */
package flightschedule2

import com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule.FlightSchedules
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface FlightScheduleApi {
    /**
     * Retrofit drops a null query parameter from the URL, so any of the three may be omitted.
     */
    @GET("flight-information/v1/schedules")
    suspend fun getFlightSchedules(
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("departureDate") departureDate: String?,
        @Header("x-signature") xSignature: String,
        @Header("x-access-token") xAccessToken: String
    ): FlightSchedules
}
