/*
 * Gson-mapped response envelope carrying a code, messages, a status, an error flag and a
 * ResponsePayload of destination entries; every field is nullable and defaults to null, so callers
 * must null-check before reading.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName

data class OriginBasedDestinationsResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("extendedMessage") val extendedMessage: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("hasError") val hasError: Boolean? = null,
    @SerializedName("responsePayload") val responsePayload: ResponsePayload? = null
)
