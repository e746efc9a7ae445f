package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * airportCode may be null, so readers must handle its absence.
 */
data class Origin(
    @b_2("airportCode")
    val airportCode: String?
)
