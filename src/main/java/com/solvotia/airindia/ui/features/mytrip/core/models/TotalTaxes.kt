package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * value may be null and holds a whole Int; its currency is kept separately in currencyCode.
 */
data class TotalTaxes(
    @b_2("value") val value: Int? = null,
    @b_2("currencyCode") val currencyCode: String? = null
)
