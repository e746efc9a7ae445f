/*
 * Immutable record of type, mode, metadata, related items, orders, process report and price
 * calculation; every field is required and non-null.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Data(
    val type: String,
    val related: List<Related>,
    val meta: Meta,
    val customMeta: CustomMeta,
    val mode: String,
    val orders: List<Order>,
    val processReport: ProcessReport,
    val priceCalculation: PriceCalculation
)
