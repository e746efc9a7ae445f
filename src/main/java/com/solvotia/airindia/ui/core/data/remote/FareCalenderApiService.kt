package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import com.solvotia.airindia.ui.core.data.models.farecalendar.request.FareCalendarRequest
import com.solvotia.airindia.ui.core.data.models.farecalendar.response.FareCalendarResponse
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.request.PopularDestinationFareRequest
import com.solvotia.airindia.ui.core.data.models.populardestinationfare.response.PopularDestinationFareResponse

/**
 * Both endpoints share the /airline-fares/v1/search prefix, and their paths start with a leading
 * slash, unlike the other services here.
 */
interface FareCalenderApiService {
    @o_2("/airline-fares/v1/search")
    suspend fun getFareCalendarData(
        @a_2 fareCalendarRequest: FareCalendarRequest
    ): FareCalendarResponse

    @o_2("/airline-fares/v1/search/destinations")
    suspend fun getPopularDestinationFare(
        @a_2 fareCalendarRequest: PopularDestinationFareRequest
    ): PopularDestinationFareResponse
}
