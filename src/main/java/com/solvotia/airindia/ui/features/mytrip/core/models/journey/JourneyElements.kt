package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds only the id, under the name journeyElementId. It is null when absent.
 */
data class JourneyElements (
    @b_2("id")
    val journeyElementId: String? = null
)
