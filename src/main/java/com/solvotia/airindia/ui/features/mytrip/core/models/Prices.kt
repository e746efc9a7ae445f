package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists default empty, so an absent list and an empty one look alike.
 */
data class Prices(
    @b_2("unitPrices")
    val unitPrices: ArrayList<UnitPrices> = arrayListOf(),
    @b_2("totalPrices")
    val totalPrices: ArrayList<TotalPrices> = arrayListOf()
)
