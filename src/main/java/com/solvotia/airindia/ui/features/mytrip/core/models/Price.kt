/*
 * Fare price with whole-number base and total amounts, a currency code, a list of individual taxes
 * and a summed tax figure.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("base")
    val base: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("taxes")
    val taxes: ArrayList<Taxes> = arrayListOf(),
    @SerializedName("totalTaxes")
    val totalTaxes: Int? = null
)
