/*
 * Two Retrofit suspend calls post fare search requests as bodies and return parsed responses, one
 * for calendar fares and one for popular destinations.
 */
package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.Body
import retrofit2.http.POST
import com.solvotia.airindia.ui.core.data.models.farecalendar.request.FareCalendarRequest
import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.PopularDestinationFareRequest
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.response.PopularDestinationFareResponse

interface FareCalenderApiService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL; the same holds below.
     */
    @POST("/airline-fares/v1/search")
    suspend fun getFareCalendarData(
        @Body fareCalendarRequest: FareCalendarRequest
    ): FareCalendarResponse

    @POST("/airline-fares/v1/search/destinations")
    suspend fun getPopularDestinationFare(
        @Body fareCalendarRequest: PopularDestinationFareRequest
    ): PopularDestinationFareResponse
}
