package com.solvotia.airindia.ui.core.data.models.populardestinationfare.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Amounts are kept as strings; parse them before any arithmetic or comparison.
 */
data class Price(
    @field:JsonName("base")
    val base: String?,
    @field:JsonName("currency")
    val currency: String?,
    @field:JsonName("tax")
    val tax: String?,
    @field:JsonName("total")
    val total: String?
)
