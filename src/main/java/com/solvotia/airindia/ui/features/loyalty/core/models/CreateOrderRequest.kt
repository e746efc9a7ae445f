/*
 * Carries the points, currency code and catalogue reference for an order; each may be null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class CreateOrderRequest(
    val pointsOrdered: String? = null,
    val currencyCode: String? = null,
    val catalogueReference: String? = null,
)
