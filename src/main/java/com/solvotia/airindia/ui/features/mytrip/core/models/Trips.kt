package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * removeTrip, tagged "rm", is never null and defaults to false.
 */
data class Trips(
    @b_2("pnr")
    val pnr: String? = null,
    @b_2("startDateTime")
    val startDateTime: String? = null,
    @b_2("endDateTime")
    val endDateTime: String? = null,
    @b_2("rm")
    val removeTrip: Boolean = false
)
