/*
 * Wraps the flights to look up, serialised by Gson under "flights".
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.request

import com.google.gson.annotations.SerializedName

data class FlightStatusRequest(
    @field:SerializedName("flights") var flights: List<Flight>?
)
