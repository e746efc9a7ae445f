package app.flight.api

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Url as y_2
import com.solvotia.airindia.ui.core.data.models.airportDataResponse.AirportResponseDTO
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassTypeResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionsTypesResponse

interface BookFlightApi {
    @f_2("airport-info/v1/airports")
    suspend fun getAirports(): AirportResponseDTO

    @f_2("common/general/class-type")
    suspend fun getClassTypes(): ClassTypeResponse

    @f_2("flight-booking/v2/concession-types")
    suspend fun getConcessionTypes(): ConcessionsTypesResponse

    /**
     * Each request here is a flat String-to-String map, so nested or numeric values must be turned
     * into strings by the caller.
     */
    @o_2("loyalty-core/v4/mobile/booking/book-with-point")
    suspend fun bookWithPoint(
        @a_2 requestMap: Map<String, String>,
    ): BookFlightMarketingResponse

    @o_2("loyalty-core/v4/mobile/booking/cash-plus-points")
    suspend fun cashPlusPoints(
        @a_2 requestMap: Map<String, String>,
    ): BookFlightMarketingResponse

    @o_2("common/general/marketing-url-encrypted")
    suspend fun marketingUrlEncrypted(
        @a_2 requestMap: Map<String, String>,
    ): BookFlightMarketingResponse

    /**
     * Unlike the others, its annotation has no path; the url argument is given per call alongside
     * the map.
     */
    @o_2
    suspend fun marketingUrl(
        @y_2 url: String,
        @a_2 requestMap: Map<String, String>,
    ): BookFlightMarketingResponse

    /**
     * Returns the same response type as the booking and marketing calls.
     */
    @o_2("flight-booking/v1/search/multi-city")
    suspend fun searchMultiCity(
        @a_2 requestMap: Map<String, String>,
    ): BookFlightMarketingResponse
}
