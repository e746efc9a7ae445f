/*
 * Wraps a points lookup response: its payload plus code, message, extendedMessage, status and
 * hasError, each read by Gson from the JSON key of the same name and null when absent.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName

data class TierLevelsPoints(
    @SerializedName("responsePayload")
    val responsePayload: TierResponsePayload? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("extendedMessage")
    val extendedMessage: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("hasError")
    val hasError: Boolean? = null
)
