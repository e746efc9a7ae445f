/*
 * Response to a send-code call. Every field is nullable, so keys the server leaves out arrive as
 * null.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

import com.google.gson.annotations.SerializedName

data class SendOtpResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("rowKey")
    val rowKey: String?,
    @SerializedName("remainingOTP")
    val remainingOTP: Int?,
    @SerializedName("transactionToken")
    val transactionToken: String?,
    @SerializedName("isEmailOtpscreen")
    val isEmailOtpScreen: Boolean?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
)
