/*
 * Retrofit interface with one suspend GET call, relative to the base URL, that returns the list of
 * Wi-Fi-enabled aircraft.
 */
package com.solvotia.airindia.ui.features.flightstatus.data.remote

import com.solvotia.airindia.ui.features.home.core.models.WifiEnabledFlightNamesList
import retrofit2.http.GET

interface WifiEnabledApiService {
    @GET("getWifiEnabledAircrafts")
    suspend fun getWifiEnabledAirCraftsDetails(): WifiEnabledFlightNamesList
}
