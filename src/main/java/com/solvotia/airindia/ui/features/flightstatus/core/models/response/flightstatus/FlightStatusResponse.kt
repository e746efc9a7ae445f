package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so hasError may be absent, not false.
 */
data class FlightStatusResponse(
    @b_2("code")
    var code: String? = null,
    @b_2("data")
    var data: FlightData? = null,
    @b_2("hasError")
    var hasError: Boolean? = null,
    @b_2("status")
    var status: String? = null,
    @b_2("messages")
    var errorMessage: ErrorMessage? = null
)
