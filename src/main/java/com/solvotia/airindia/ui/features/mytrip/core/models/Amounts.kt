/*
 * Pairs a price with its currency, both held as non-null strings.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class Amounts (
    val price: String,
    val currency: String
)
