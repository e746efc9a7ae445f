package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName as b_2

/**
 * Top-level holder: data is a nullable list, and each Data's flights is nullable too.
 */
data class FlightSchedules(
    @b_2("data")
    val data: List<Data>?
)
