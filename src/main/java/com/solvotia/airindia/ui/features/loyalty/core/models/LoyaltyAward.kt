package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

/** A balance of the member's loyalty account: its award code (such as "RP") and amount. */
@Serializable
data class LoyaltyAward(
    val code: String? = null,
    val amount: String? = null,
)
