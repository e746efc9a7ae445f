/*
 * Models a flight-status payload: an optional flights list with its date, last update time, type,
 * identifiers and a follow flag.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

/**
 * flightNumber is the only field without a default, so every construction must supply it.
 */
data class FlightData(
    @SerializedName("flights")
    var flights: List<Flight>? = null,
    var date: String? = null,
    var lastUpdatedLocalTime: Long? = null,
    var flightType: String? =null,
    var flightId: String = "",
    var flightNumber: String,
    var isFollow : Boolean = false
)
