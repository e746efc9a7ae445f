package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as b_2

/**
 * Represents a checked-in element of a journey.
 *
 * @property checkInId The identifier of the checked-in element.
 */
data class CheckedInJourneyElements(

    @b_2("id")
    val checkInId: String? = null
)
