/*
 * Gson maps the JSON unit and value keys here; missing keys stay null.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName

data class PriceLabel(
    @field:SerializedName("unit")
    val unit: String?,
    @field:SerializedName("value")
    val value: String?
)
