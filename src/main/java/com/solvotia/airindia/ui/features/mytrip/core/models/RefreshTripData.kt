/*
 * Models a refresh-trip response for Gson: status, messages, an error flag and the payload.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so any JSON key that is absent leaves its field null.
 */
data class RefreshTripData(
    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("extendedMessage")
    val extendedMessage: String? = null,

    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("hasError")
    val hasError: Boolean? = null,

    @field:SerializedName("responsePayload")
    val responsePayload: RefreshTripResponsePayload? = null
)
