package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Url as y_2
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
    @f_2("api/app-version")
    suspend fun getAppVersion(
        @i_2("appName") appName: String = "MOBILE"
    ): AppVersionResponse

    /**
     * Registers the device with the given profile details at the given URL.
     */

    @o_2
    suspend fun registerDevice(@i_2("appName") appName: String = "MOBILE",
        @y_2 url: String,
        @a_2 fcmProfileDetails: FcmProfileDetails): RegisterDeviceResponse

    /**
     * Fetches the "what's new" content of the mobile app from the given URL.
     */
    @f_2
    suspend fun getWhatsNewInMobileAppFromServer(
        @y_2 url: String

    ): WhatsNewInResponse

    /**
     * Fetches the list of airports and their data.
     */
    @f_2("airport-content")
    suspend fun fetchAirportDetailsFromServer(): AirportResponseDTO


    /**
     * Fetches image data for one airport from a URL the caller builds, so the path is chosen per
     * call.
     */
    @f_2
    suspend fun fetchAirportImageByAirportCode(
        @y_2 url: String
    ): AirportImageData

    /**
     * Returns the list of flights that have codeshare.
     */
    @f_2
    suspend fun getCodeShareList(@y_2 url: String): CodeShareListResponse

    /**
     * Returns the JWT token response for flight-information calls. The method takes no arguments,
     * so the caller passes nothing into the request.
     */
    @o_2("flight-information/v1/auth/token")
    suspend fun getJWTToken(): TokenResponse


}
