package com.solvotia.airindia.ui.features.loyalty.core.helpers

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so any of them may be absent.
 */
data class LoyaltyErrorBody(
    @b_2("code")
    val code: String? = null,
    @b_2("errors")
    val errors: List<Error>? = null,
    @b_2("message")
    val message: String? = null,
)
