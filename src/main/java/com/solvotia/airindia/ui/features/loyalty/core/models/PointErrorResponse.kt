/*
 * Holds a loyalty points error reply with an optional code, message, error flag and list of Error
 * entries.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Mapped by both kotlinx.serialization and Gson; a missing hasError defaults to false, not null.
 */
@Serializable
data class PointErrorResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("hasError") val hasError: Boolean? = false,
    @SerializedName("errors") val errors: List<Error>? = null
)
