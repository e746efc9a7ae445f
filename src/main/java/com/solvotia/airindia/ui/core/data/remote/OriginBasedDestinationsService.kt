/*
 * Retrofit GET for airport-info destinations, sending the given airport code as the origin query
 * parameter and returning the parsed response.
 */
package com.solvotia.airindia.ui.core.data.remote

import com.solvotia.airindia.ui.core.data.models.airportDataResponse.OriginBasedDestinationsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface OriginBasedDestinationsService {
    @GET("airport-info/v1/destinations")
    suspend fun getOriginBasedDestinations(@Query("origin") airportCode: String): OriginBasedDestinationsResponse
}
