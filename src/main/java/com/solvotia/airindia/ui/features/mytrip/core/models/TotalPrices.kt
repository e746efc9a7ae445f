/*
 * Groups base, total, tax and fee amounts read by Gson; each missing part stays null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class TotalPrices(
    @SerializedName("base") val base: Base? = null,
    @SerializedName("total") val total: Total? = null,
    @SerializedName("totalTaxes") val totalTaxes: TotalTaxes? = null,
    @SerializedName("totalFees") val totalFees: TotalFees? = null
)
