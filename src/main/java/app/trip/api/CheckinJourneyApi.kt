/*
 * Retrofit endpoint that fetches check-in journey data for a booking reference. It sends the
 * client app as a header and the last name as a query parameter.
 */
package app.trip.api

import com.solvotia.airindia.ui.features.mytrip.core.models.journey.JourneyResponseData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckinJourneyApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path in the
     * base URL is dropped.
     */
    @GET("/ai-api/v1/order/checkin/journeys/{referenceNumber}")
    suspend fun checkinJourney(
        @Header("X-Client-App") clientApp: String,
        @Path("referenceNumber") pnr: String,
        @Query("lastName") lastName: String
    ): JourneyResponseData
}
