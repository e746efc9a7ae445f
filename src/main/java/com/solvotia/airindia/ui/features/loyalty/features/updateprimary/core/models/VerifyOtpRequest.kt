package com.solvotia.airindia.ui.features.loyalty.features.updateprimary.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three values are non-null Strings, so none can be left out when building a request.
 */
data class VerifyOtpRequest(
    @field:b_2("rowKey")
    val rowKey: String,
    @field:b_2("otp")
    val otp: String,
    @field:b_2("transactionToken")
    val transactionToken: String
)
