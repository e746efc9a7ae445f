/*
 * Gson maps one JSON group of flights, along with its duration, into this class.
 */
package com.solvotia.airindia.ui.features.flightschedule.core.models.response.flightschedule

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("flights")
    val flights: List<Flight>?,
    @SerializedName("duration")
    val duration: Int?
)
