package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

/**
 * Represents a checked-in element of a journey.
 *
 * @property checkInId The identifier of the checked-in element.
 */
data class CheckedInJourneyElements(

    @SerializedName("id")
    val checkInId: String? = null
)
