package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null; callers must handle either missing.
 */
data class Amount(
    @b_2("value")
    val value: Int? = null,
    @b_2("currencyCode")
    val currencyCode: String? = null
)
