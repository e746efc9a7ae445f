/*
 * Holds an optional reference string that defaults to null when it is omitted.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class BookingPNR(
    val reference: String? = null
)
