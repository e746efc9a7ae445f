package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields default to null, so a payload without them still builds.
 */
data class PersonalizationTripResponse(
    @b_2("data")
    val data: Data? = null
)
