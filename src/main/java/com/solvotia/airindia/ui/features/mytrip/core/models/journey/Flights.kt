package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import ye.b_2

/**
 * Holds only an id; the property is flightId but annotated "id".
 */
data class Flights(
    @b_2("id") val flightId: String? = null,
)
