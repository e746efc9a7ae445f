package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so absent keys still decode; hasError then reads false.
 */
@Serializable
data class PointErrorResponse(
    @b_2("code") val code: String? = null,
    @b_2("message") val message: String? = null,
    @b_2("hasError") val hasError: Boolean? = false,
    @b_2("errors") val errors: List<Error>? = null
)
