/*
 * Gson-mapped error response with an optional code, message and list of errors; every field
 * defaults to null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.helpers

import com.google.gson.annotations.SerializedName

data class LoyaltyErrorBody(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("errors")
    val errors: List<Error>? = null,
    @SerializedName("message")
    val message: String? = null,
)
