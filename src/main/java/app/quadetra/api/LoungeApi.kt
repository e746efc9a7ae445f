/*
 * Declares Retrofit calls for lounges: an airport search takes a code or city as a query
 * parameter, and lounge details take one in the path.
 */
package app.quadetra.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeAirport
import com.solvotia.airindia.ui.features.quadetra.core.models.detail.QuadeTraDetails

interface LoungeApi {

    @GET("v1/star-alliance/airports")
    suspend fun searchAirports(
        @Query("airportCodeOrCity") airportCodeOrCity: String
    ): LoungeAirport

    /**
     * A POST with no body; the code or city goes only in the path.
     */
    @POST("airport-lounges/{airportCodeOrCity}")
    suspend fun getLoungeDetails(
        @Path("airportCodeOrCity") airportCodeOrCity: String,
    ): QuadeTraDetails
}
