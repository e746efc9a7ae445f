/*
 * Models the response envelope: a code, status and error flag around an optional FlightData, with
 * error details read from the messages key.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

data class FlightStatusResponse(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("data")
    var data: FlightData? = null,
    @SerializedName("hasError")
    var hasError: Boolean? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("messages")
    var errorMessage: ErrorMessage? = null
)
