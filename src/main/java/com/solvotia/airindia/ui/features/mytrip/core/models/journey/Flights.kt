package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only an id; the property is flightId but annotated "id".
 */
data class Flights(
    @b_2("id") val flightId: String? = null,
)
