/*
 * Holds per-unit and total price lists, both empty by default when the JSON omits them.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class Prices(
    @SerializedName("unitPrices")
    val unitPrices: ArrayList<UnitPrices> = arrayListOf(),
    @SerializedName("totalPrices")
    val totalPrices: ArrayList<TotalPrices> = arrayListOf()
)
