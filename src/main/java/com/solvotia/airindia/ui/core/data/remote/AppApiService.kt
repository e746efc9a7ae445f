package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url
import com.solvotia.airindia.ui.core.data.models.AppVersionResponse
import com.solvotia.airindia.ui.core.data.models.FcmProfileDetails
import com.solvotia.airindia.ui.core.data.models.RegisterDeviceResponse
import com.solvotia.airindia.ui.core.data.models.WhatsNewInResponse
import com.solvotia.airindia.ui.core.data.models.airportDataResponse.AirportResponseDTO
import com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata.AirportImageData
import com.solvotia.airindia.ui.core.data.models.codeshare.CodeShareListResponse
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.tokenresponse.TokenResponse

/**
 * Retrofit service for common app backend endpoints.
 */
interface AppApiService {

    /**
     * Fetches the app version information.
     */
    @GET("api/app-version")
    suspend fun getAppVersion(
        @Header("appName") appName: String = "MOBILE"
    ): AppVersionResponse

    /**
     * Registers the device with the given profile details at the given URL.
     */

    @POST
    suspend fun registerDevice(@Header("appName") appName: String = "MOBILE",
        @Url url: String,
        @Body fcmProfileDetails: FcmProfileDetails): RegisterDeviceResponse

    /**
     * Fetches the "what's new" content of the mobile app from the given URL.
     */
    @GET
    suspend fun getWhatsNewInMobileAppFromServer(
        @Url url: String

    ): WhatsNewInResponse

    /**
     * Fetches the list of airports and their data.
     */
    @GET("airport-content")
    suspend fun fetchAirportDetailsFromServer(): AirportResponseDTO


    /**
     * Fetches image data for one airport from a URL the caller builds, so the path is chosen per
     * call.
     */
    @GET
    suspend fun fetchAirportImageByAirportCode(
        @Url url: String
    ): AirportImageData

    /**
     * Returns the list of flights that have codeshare.
     */
    @GET
    suspend fun getCodeShareList(@Url url: String): CodeShareListResponse

    /**
     * Returns the JWT token response for flight-information calls. The method takes no arguments,
     * so the caller passes nothing into the request.
     */
    @POST("flight-information/v1/auth/token")
    suspend fun getJWTToken(): TokenResponse


}
