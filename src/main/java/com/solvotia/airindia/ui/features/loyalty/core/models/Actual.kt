/*
 * Pairs a monetary amount with its currency code, both kept as strings.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class Actual(
    val monetaryAmount: String,
    val currencyCode: String
)
