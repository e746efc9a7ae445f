package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so any of them may be absent.
 */
data class ConcessionsTypesResponse(
    @b_2("code")
    val code: String? = null,
    @b_2("extendedMessage")
    val extendedMessage: String? = null,
    @b_2("hasError")
    val hasError: Boolean? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("responsePayload")
    val responsePayload: ResponsePayload? = null,
    @b_2("status")
    val status: String? = null
)
