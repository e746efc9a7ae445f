/*
 * Gson-mapped result with nullable code, count, message and signedEmail, each defaulting to null;
 * count is its only numeric field.
 */
package com.solvotia.airindia.ui.features.authentication.core.models

import com.google.gson.annotations.SerializedName

data class ResendEmailResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("signedEmail")
    val signedEmail: String? = null
)
