/*
 * Holds the scheduled arrival and departure times as raw strings; missing JSON keys stay null.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

data class Scheduled(
    @SerializedName("arrivalTime")
    var arrivalTime: String? = null,
    @SerializedName("departureTime")
    var departureTime: String? = null
)
