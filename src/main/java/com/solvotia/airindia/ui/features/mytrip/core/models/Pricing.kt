/*
 * Wraps an optional list of total prices, null by default.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class Pricing(
    val totalPrices: ArrayList<DifferentPrices>? = null
)
