package com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so callers must handle a missing flights list or duration.
 */
data class Data(
    @b_2("flights")
    val flights: List<Flight>?,
    @b_2("duration")
    val duration: Int?
)
