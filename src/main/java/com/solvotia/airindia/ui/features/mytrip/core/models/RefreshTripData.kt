package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null, so a null hasError is neither true nor false.
 */
data class RefreshTripData(
    @field:JsonName("code")
    val code: String? = null,

    @field:JsonName("message")
    val message: String? = null,

    @field:JsonName("extendedMessage")
    val extendedMessage: String? = null,

    @field:JsonName("status")
    val status: String? = null,

    @field:JsonName("hasError")
    val hasError: Boolean? = null,

    @field:JsonName("responsePayload")
    val responsePayload: RefreshTripResponsePayload? = null
)
