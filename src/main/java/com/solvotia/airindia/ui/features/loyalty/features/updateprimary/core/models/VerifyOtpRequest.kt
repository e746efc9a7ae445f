/*
 * Holds the row key, OTP and transaction token, which Gson writes as JSON under keys matching each
 * property name.
 */
package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

import com.google.gson.annotations.SerializedName

data class VerifyOtpRequest(
    @field:SerializedName("rowKey")
    val rowKey: String,
    @field:SerializedName("otp")
    val otp: String,
    @field:SerializedName("transactionToken")
    val transactionToken: String
)
