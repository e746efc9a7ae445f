package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName as b_2

/**
 * flights is nullable, so readers must handle null apart from an empty list.
 */
data class Data(
    @b_2("flights")
    val flights: List<Flight>?
)
