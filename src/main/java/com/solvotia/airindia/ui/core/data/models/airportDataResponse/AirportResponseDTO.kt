/*
 * Models the outer airport response envelope: a code, messages, an error flag, a status and a
 * nullable payload.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName

/**
 * extendedMessage is typed Any?, so Gson yields whatever JSON shape arrives, such as a map or a
 * string.
 */
data class AirportResponseDTO(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("extendedMessage") val extendedMessage: Any?,
    @SerializedName("hasError") val hasError: Boolean?,
    @SerializedName("responsePayload") val responsePayload: ResponsePayloadDTO?,
    @SerializedName("status") val status: String?
)
