package com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps a list of Data. Callers must handle both a null list and an empty one.
 */
data class FlightSchedules(
    @b_2("data")
    val data: List<Data>?
)
