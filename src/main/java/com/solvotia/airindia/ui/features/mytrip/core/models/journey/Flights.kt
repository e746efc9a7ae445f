/*
 * Gson model that holds one flight id.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id maps to flightId, which is null when absent.
 */
data class Flights(
    @SerializedName("id") val flightId: String? = null,
)
