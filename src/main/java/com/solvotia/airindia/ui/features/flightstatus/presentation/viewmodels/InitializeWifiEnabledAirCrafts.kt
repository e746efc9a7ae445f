/*
 * Reads the bundled Wi‑Fi aircraft JSON asset, parses it with Gson into a
 * WifiEnabledFlightNamesList, and stores the entries generated from it through the flight status
 * repository.
 */
package com.solvotia.airindia.ui.features.flightstatus.presentation.viewmodels

import com.solvotia.airindia.ui.core.helper.AIUtils
import com.solvotia.airindia.ui.features.home.core.models.WifiEnabledFlightNamesList
import com.google.gson.reflect.TypeToken

suspend fun FlightStatusViewModel.initializeWifiEnabledAirCrafts() {
    // Any exception while opening, reading or parsing the asset becomes null, so nothing is
    // stored.
    runCatching {
        val jsonString =
            application.assets.open("wifi_enabled_air_crafts.json")
                .bufferedReader()
                .use { it.readText() }
        val dataClass = object : TypeToken<WifiEnabledFlightNamesList>() {}.type
        AIUtils.getDataClass<WifiEnabledFlightNamesList>(dataClass, jsonString)
    }.getOrNull()?.generateWifiEnabledAirCrafts()
        .takeIf { !it.isNullOrEmpty() }?.also {
            aiDataStore.wifiEnabledAirportsLastUpdatedTime = 0
            flightStatusUseCase.repository.insertWifiEnabledFlights(it)
        }
}
