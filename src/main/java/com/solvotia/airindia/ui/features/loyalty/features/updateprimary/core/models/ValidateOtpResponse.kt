/*
 * Result of checking a one-time code: a status plus a code and message, all nullable.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

import com.google.gson.annotations.SerializedName

data class ValidateOtpResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
)
