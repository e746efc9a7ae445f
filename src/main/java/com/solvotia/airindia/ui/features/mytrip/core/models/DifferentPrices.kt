/*
 * Groups the base, total, tax and surcharge price breakdowns, any of which may be null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class DifferentPrices(
    val base: PriceDetails? = null,
    val total: PriceDetails? = null,
    val taxes: PriceDetails? = null,
    val totalTaxes: PriceDetails? = null,
    val totalSurcharges: PriceDetails? = null
)
