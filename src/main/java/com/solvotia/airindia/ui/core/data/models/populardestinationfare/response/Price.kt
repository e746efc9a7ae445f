/*
 * Fare price split into base, tax and total, all kept as strings, so callers must parse them
 * before any arithmetic.
 */
package com.solvotia.airindia.ui.core.data.models.populardestinationfare.response

import com.google.gson.annotations.SerializedName

data class Price(
    @field:SerializedName("base")
    val base: String?,
    @field:SerializedName("currency")
    val currency: String?,
    @field:SerializedName("tax")
    val tax: String?,
    @field:SerializedName("total")
    val total: String?
)
