/*
 * Holds a price's base, total and pre-tax amounts with untyped taxes.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Price(
    val basePrice: Double,
    val totalPrice: Double,
    val priceExcludingTax: Double,
    val taxes: List<Any?>
)
