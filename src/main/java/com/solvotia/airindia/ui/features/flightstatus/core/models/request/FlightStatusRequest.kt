package com.solvotia.airindia.ui.features.flightstatus.core.models.request

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The list itself may be null, which differs from an empty list.
 */
data class FlightStatusRequest(
    @field:JsonName("flights") var flights: List<Flight>?
)
