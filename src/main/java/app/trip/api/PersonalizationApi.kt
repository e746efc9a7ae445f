/*
 * Retrofit endpoint that GETs trip personalization details, takes no parameters and suspends until
 * the response is parsed.
 */
package app.trip.api

import com.solvotia.airindia.ui.features.mytrip.core.models.personalization.PersonalizationTripResponse
import retrofit2.http.GET

interface PersonalizationApi {
    @GET("getTripPersonlizationDetails")
    suspend fun getTripPersonalization(): PersonalizationTripResponse
}
