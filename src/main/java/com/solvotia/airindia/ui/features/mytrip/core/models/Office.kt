package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Location defaults to an empty Location, not null; null is still allowed.
 */
data class Office(
    @b_2("officeId") val officeId: String? = null,
    @b_2("location") val location: Location? = Location()
)
