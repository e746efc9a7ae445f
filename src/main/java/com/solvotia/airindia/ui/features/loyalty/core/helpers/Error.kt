/*
 * Holds one error entry from a JSON payload: its code, field and message, each nullable.
 */
package com.solvotia.airindia.ui.features.loyalty.core.helpers

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("message")
    val message: String? = null
)
