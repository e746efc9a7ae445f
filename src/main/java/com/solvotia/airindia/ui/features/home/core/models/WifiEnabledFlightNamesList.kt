/*
 * Wraps Gson-parsed flight data and turns its tail numbers into WifiEnabledAirCrafts entries.
 */
package com.solvotia.airindia.ui.features.home.core.models

import com.solvotia.airindia.ui.features.flightstatus.core.local.model.WifiEnabledAirCrafts

import com.google.gson.annotations.SerializedName

data class WifiEnabledFlightNamesList(
    @SerializedName("data") val flightNames: FlightData?
) {
    fun generateWifiEnabledAirCrafts(): List<WifiEnabledAirCrafts>? {
        // Reads only the first item, and a null anywhere in the chain or an empty items list gives
        // null; null tail numbers are dropped, so ["A", null, "B"] yields two entries.
        return flightNames?.aircraftTailNumbersWithWifiList?.items?.firstOrNull()?.tailNumbers?.mapNotNull { tailNumber ->
            tailNumber?.let { WifiEnabledAirCrafts(tailNumber = it) }
        }
    }
}
