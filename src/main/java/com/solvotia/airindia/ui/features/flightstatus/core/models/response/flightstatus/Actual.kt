/*
 * Gson fills the actual arrival and departure times as nullable strings; null defaults allow a
 * no-argument instance.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

data class Actual(
    @SerializedName("arrivalTime")
    var arrivalTime: String? = null,
    @SerializedName("departureTime")
    var departureTime: String? = null
)
