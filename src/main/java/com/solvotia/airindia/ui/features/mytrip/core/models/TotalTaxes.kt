/*
 * Gson fills the integer tax value and currency code; missing keys leave null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class TotalTaxes(
    @SerializedName("value") val value: Int? = null,
    @SerializedName("currencyCode") val currencyCode: String? = null
)
