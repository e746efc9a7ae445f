package com.solvotia.airindia.ui.features.mytrip.core.models

import ye.b_2

/**
 * Name defaults to null, so callers must handle its absence.
 */
data class BookingStatus(
    @field:b_2("name") val name: String? = null
)
