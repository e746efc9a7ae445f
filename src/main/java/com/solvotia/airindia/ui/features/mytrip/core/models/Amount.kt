/*
 * Gson-mapped amount that pairs an integer value with its currency code.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("value")
    val value: Int? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null
)
