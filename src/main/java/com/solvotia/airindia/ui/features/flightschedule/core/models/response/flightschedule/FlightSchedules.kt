/*
 * Gson parses the top-level response into this list of Data groups.
 */
package com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName

data class FlightSchedules(
    @SerializedName("data")
    val data: List<Data>?
)
