package com.solvotia.airindia.ui.core.data.remote

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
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
    @f_2("mobile-api/v1/app-version")
    suspend fun getAppVersion(

        @t_2("deviceType") deviceType: String,
        @t_2("appVersion") appVersion: String
    ): AppVersionResponse
}
