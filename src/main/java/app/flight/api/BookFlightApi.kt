/*
 * Declares Retrofit suspend calls: three GET lookups for airports, class types and concession
 * types, and five POSTs that send a flat string map as the request body and all decode into
 * BookFlightMarketingResponse. Paths are relative, so they resolve against the base URL of
 * whichever Retrofit instance builds this interface.
 */
package app.flight.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import com.solvotia.airindia.ui.core.data.models.airportDataResponse.AirportResponseDTO
import com.solvotia.airindia.ui.features.bookflight.core.models.BookFlightMarketingResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.ClassTypeResponse
import com.solvotia.airindia.ui.features.bookflight.core.models.ConcessionsTypesResponse

interface BookFlightApi {
    @GET("airport-info/v1/airports")
    suspend fun getAirports(): AirportResponseDTO

    @GET("common/general/class-type")
    suspend fun getClassTypes(): ClassTypeResponse

    @GET("flight-booking/v2/concession-types")
    suspend fun getConcessionTypes(): ConcessionsTypesResponse

    /**
     * Both loyalty booking calls take the same untyped string map, so the keys are set by the
     * caller and not checked here.
     */
    @POST("loyalty-core/v4/mobile/booking/book-with-point")
    suspend fun bookWithPoint(
        @Body requestMap: Map<String, String>,
    ): BookFlightMarketingResponse

    @POST("loyalty-core/v4/mobile/booking/cash-plus-points")
    suspend fun cashPlusPoints(
        @Body requestMap: Map<String, String>,
    ): BookFlightMarketingResponse

    @POST("common/general/marketing-url-encrypted")
    suspend fun marketingUrlEncrypted(
        @Body requestMap: Map<String, String>,
    ): BookFlightMarketingResponse

    @POST
    suspend fun marketingUrl(
        @Url url: String,
        @Body requestMap: Map<String, String>,
    ): BookFlightMarketingResponse

    @POST("flight-booking/v1/search/multi-city")
    suspend fun searchMultiCity(
        @Body requestMap: Map<String, String>,
    ): BookFlightMarketingResponse
}
