package com.solvotia.airindia.ui.features.baggagetracker.core.models.network

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field has a default, so a reply missing any key still builds. hasError then reads false
 * and data stays null.
 */
data class BaggageTrackerResponse<T>(
    @JsonName("code")
    var code: String? = null,
    @JsonName("message")
    var message: String? = null,
    @JsonName("status")
    var status: String? = null,
    @JsonName("hasError")
    var hasError: Boolean = false,
    @JsonName("data")
    var data: T? = null
) {

    data class Airport(
        @JsonName("airportCode")
        var airportCode: String? = null,
        @JsonName("airportName")
        var airportName: String? = null,
        @JsonName("airportCity")
        var airportCity: String? = null
    )
}
