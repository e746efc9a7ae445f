package com.solvotia.airindia.ui.features.loyalty.features.minorenrolment.data.local.loyaltyminor.model

/**
 * Holds an optional plain-text string value.
 *
 * @param value The stored textual value, or null if no value is present.
 */
data class DecryptedString(
    val value: String?
)
