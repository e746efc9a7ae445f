package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property is named payload but annotated "customTripData"; the two names differ.
 */
data class PersonalizedTripResponse(
    @b_2("code")
    val code: String? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("status")
    val status: String? = null,
    @b_2("customTripData")
    val payload: CustomTripData? = null,
)
