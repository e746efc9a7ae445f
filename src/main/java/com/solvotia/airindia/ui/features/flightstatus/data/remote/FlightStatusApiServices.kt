/*
 * Retrofit interface for the flight-information endpoints, each exposed as a suspend function that
 * returns a parsed response model. The token call takes no arguments, while the status and
 * schedule calls need x-signature and x-access-token header values from the caller.
 */
package com.solvotia.airindia.ui.features.flightstatus.data.remote

import com.solvotia.airindia.ui.features.flightstatus.core.models.request.FlightStatusRequest
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule.FlightSchedules
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.FlightStatusResponse
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse.TokenResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface FlightStatusApiServices {
    //Get JWT Token
    @POST("flight-information/v1/auth/token")
    suspend fun getJWTToken(): TokenResponse

    @POST("flight-information/v3/status-by-fln")
    suspend fun getFlightStatus(
        @Body flightStatusRequest: FlightStatusRequest,
        @Header("x-signature") xSignature: String,
        @Header("x-access-token") xAccessToken: String
    ): FlightStatusResponse

    @GET("flight-information/v1/schedules")
    suspend fun getFlightSchedules(
        @Query("origin") origin: String? = null,
        @Query("destination") destination: String? = null,
        @Query("departureDate") departureDate: String? = null,
        @Header("x-signature") xSignature: String,
        @Header("x-access-token") xAccessToken: String
    ): FlightSchedules
}
