/*
 * Holds estimated arrival and departure times as raw strings that Gson fills, each null when
 * absent.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

data class Estimated(
    @SerializedName("arrivalTime")
    var arrivalTime: String? = null,
    @SerializedName("departureTime")
    var departureTime: String? = null
)
