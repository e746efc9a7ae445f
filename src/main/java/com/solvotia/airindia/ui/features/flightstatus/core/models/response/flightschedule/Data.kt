/*
 * Gson model holding one response entry's nullable list of flights.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("flights")
    val flights: List<Flight>?
)
