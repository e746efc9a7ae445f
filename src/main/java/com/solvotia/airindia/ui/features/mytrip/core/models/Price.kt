package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts are nullable whole Ints; taxes defaults to an empty list, not null.
 */
data class Price(
    @b_2("base")
    val base: Int? = null,
    @b_2("total")
    val total: Int? = null,
    @b_2("currencyCode")
    val currencyCode: String? = null,
    @b_2("taxes")
    val taxes: ArrayList<Taxes> = arrayListOf(),
    @b_2("totalTaxes")
    val totalTaxes: Int? = null
)
