package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts are nullable strings; nothing here checks that base plus tax equals total.
 */
data class TotalPrice(
    @field:b_2("base")
    val base: String?,
    @field:b_2("currency")
    val currency: String?,
    @field:b_2("priceLabel")
    val priceLabel: PriceLabel?,
    @field:b_2("tax")
    val tax: String?,
    @field:b_2("total")
    val total: String?
)
