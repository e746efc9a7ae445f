/*
 * Pairs an Order2 value with a Price in one immutable record.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class PriceCalculation(
    val order: Order2,
    val price: Price
)
