package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.GET
import retrofit2.http.Query
import com.solvotia.airindia.ui.core.data.models.AppVersionResponse

/**
 * Retrofit service interface for AppVersion API to fetch app version info from the backend.
 */
interface AppVersionService {

    /**
     * Fetches the app version details for a specific device type and app version.
     *
     * @param deviceType Type of device.
     * @param appVersion Application version.
     * @return The app version response.
     */
    @GET("mobile-api/v1/app-version")
    suspend fun getAppVersion(

        @Query("deviceType") deviceType: String,
        @Query("appVersion") appVersion: String
    ): AppVersionResponse
}
