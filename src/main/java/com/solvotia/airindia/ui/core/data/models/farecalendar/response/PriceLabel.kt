package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null; value stays text, so parse before doing arithmetic.
 */
data class PriceLabel(
    @field:b_2("unit")
    val unit: String?,
    @field:b_2("value")
    val value: String?
)
