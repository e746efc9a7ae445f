/*
 * Top-level Gson response model wrapping a nullable list of Data entries.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName

data class FlightSchedules(
    @SerializedName("data")
    val data: List<Data>?
)
