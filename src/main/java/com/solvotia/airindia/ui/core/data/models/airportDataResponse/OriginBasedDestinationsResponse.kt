package com.solvotia.airindia.ui.core.data.models.airportDataResponse

import com.google.gson.annotations.SerializedName as b_2

/**
 * hasError is a nullable Boolean, so null (not given) is kept distinct from false.
 */
data class OriginBasedDestinationsResponse(
    @b_2("code") val code: String? = null,
    @b_2("message") val message: String? = null,
    @b_2("extendedMessage") val extendedMessage: String? = null,
    @b_2("status") val status: String? = null,
    @b_2("hasError") val hasError: Boolean? = null,
    @b_2("responsePayload") val responsePayload: ResponsePayload? = null
)
