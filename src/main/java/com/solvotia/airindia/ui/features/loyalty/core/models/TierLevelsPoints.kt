package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * hasError is a nullable Boolean, so null differs from false; test it with == true.
 */
data class TierLevelsPoints(
    @b_2("responsePayload")
    val responsePayload: TierResponsePayload? = null,
    @b_2("code")
    val code: String? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("extendedMessage")
    val extendedMessage: String? = null,
    @b_2("status")
    val status: String? = null,
    @b_2("hasError")
    val hasError: Boolean? = null
)
