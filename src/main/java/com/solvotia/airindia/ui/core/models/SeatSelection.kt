package com.solvotia.airindia.ui.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The id alone defaults to null, so SeatSelection() builds with no arguments.
 */
data class SeatSelection(
    @field:b_2("id") val id: String? = null
)
