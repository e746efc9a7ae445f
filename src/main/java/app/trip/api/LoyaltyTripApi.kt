/*
 * Retrofit endpoint that posts a loyalty trip request and returns the loyalty trip response.
 */
package app.trip.api

import com.solvotia.airindia.ui.features.mytrip.core.models.LoyaltyTripRequest
import com.solvotia.airindia.ui.features.mytrip.core.models.journey.LoyaltyTripResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface LoyaltyTripApi {
    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path.
     */
    @POST("mobile-api/v1/loyalty-pnrs")
    suspend fun loyaltyTrip(
        @Body loyaltyTripTicketRequest: LoyaltyTripRequest
    ): LoyaltyTripResponse
}
