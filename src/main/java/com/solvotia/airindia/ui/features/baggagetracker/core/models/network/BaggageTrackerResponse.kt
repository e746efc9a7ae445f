/*
 * Gson maps a JSON envelope onto these classes by their @SerializedName keys, with the payload
 * typed by T and airport details held in a nested class.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.network

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so keys absent from the JSON stay null, or false for hasError.
 */
data class BaggageTrackerResponse<T>(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("hasError")
    var hasError: Boolean = false,
    @SerializedName("data")
    var data: T? = null
) {

    /**
     * Being a nested rather than inner class, it is independent of T and of any response instance.
     */
    data class Airport(
        @SerializedName("airportCode")
        var airportCode: String? = null,
        @SerializedName("airportName")
        var airportName: String? = null,
        @SerializedName("airportCity")
        var airportCity: String? = null
    )
}
