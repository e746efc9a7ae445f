package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null; value is an Int, so it holds no fractional part.
 */
data class TotalFees(
    @b_2("value") val value: Int? = null,
    @b_2("currencyCode") val currencyCode: String? = null
)
