package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable, so a partial response still builds without failing.
 */
data class AirportResponseDTO(
    @b_2("code") val code: String?,
    @b_2("message") val message: String?,
    @b_2("extendedMessage") val extendedMessage: Any?,
    @b_2("hasError") val hasError: Boolean?,
    @b_2("responsePayload") val responsePayload: ResponsePayloadDTO?,
    @b_2("status") val status: String?
)
