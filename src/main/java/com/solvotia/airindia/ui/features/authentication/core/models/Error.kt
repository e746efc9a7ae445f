/*
 * Gson-mapped error entry whose nullable code, field and message strings come from the same-named
 * JSON keys and default to null.
 */
package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("field")
    val field: String? = null,
    @SerializedName("message")
    val message: String? = null
)
