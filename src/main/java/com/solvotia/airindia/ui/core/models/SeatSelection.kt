/*
 * Wraps one seat's id, which Gson reads from the JSON key "id".
 */
package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName

data class SeatSelection(
    @field:SerializedName("id") val id: String? = null
)
