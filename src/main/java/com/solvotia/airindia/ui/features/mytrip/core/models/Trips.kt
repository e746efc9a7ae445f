/*
 * Gson-mapped trip summary with a PNR and start and end date-times kept as raw strings.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "rm" fills removeTrip, which defaults to false.
 */
data class Trips(
    @SerializedName("pnr")
    val pnr: String? = null,
    @SerializedName("startDateTime")
    val startDateTime: String? = null,
    @SerializedName("endDateTime")
    val endDateTime: String? = null,
    @SerializedName("rm")
    val removeTrip: Boolean = false
)
