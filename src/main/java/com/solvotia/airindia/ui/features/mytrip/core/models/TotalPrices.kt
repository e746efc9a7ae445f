package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every part defaults to null, so callers must null-check before reading amounts.
 */
data class TotalPrices(
    @b_2("base") val base: Base? = null,
    @b_2("total") val total: Total? = null,
    @b_2("totalTaxes") val totalTaxes: TotalTaxes? = null,
    @b_2("totalFees") val totalFees: TotalFees? = null
)
