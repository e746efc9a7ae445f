package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Name defaults to null, so callers must handle its absence.
 */
data class BookingStatus(
    @field:b_2("name") val name: String? = null
)
