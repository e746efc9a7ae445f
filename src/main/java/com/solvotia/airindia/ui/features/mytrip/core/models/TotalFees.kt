/*
 * Gson maps the JSON keys value and currencyCode here; absent keys stay null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class TotalFees(
    @SerializedName("value") val value: Int? = null,
    @SerializedName("currencyCode") val currencyCode: String? = null
)
