/*
 * Gson maps the JSON envelope of a concessions response onto this class, using the SerializedName
 * keys; every field is nullable with a null default, so a missing key leaves null.
 */
package com.solvotia.airindia.ui.features.bookflight.core.models

import com.google.gson.annotations.SerializedName

data class ConcessionsTypesResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("extendedMessage")
    val extendedMessage: String? = null,
    @SerializedName("hasError")
    val hasError: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("responsePayload")
    val responsePayload: ResponsePayload? = null,
    @SerializedName("status")
    val status: String? = null
)
