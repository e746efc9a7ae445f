/*
 * Gson maps a fare's base, tax, total and currency, plus a nested PriceLabel; amounts stay
 * strings, so callers must parse them for arithmetic.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName

data class TotalPrice(
    @field:SerializedName("base")
    val base: String?,
    @field:SerializedName("currency")
    val currency: String?,
    @field:SerializedName("priceLabel")
    val priceLabel: PriceLabel?,
    @field:SerializedName("tax")
    val tax: String?,
    @field:SerializedName("total")
    val total: String?
)
