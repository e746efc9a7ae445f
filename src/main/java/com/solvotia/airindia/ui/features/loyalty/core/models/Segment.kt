package com.solvotia.airindia.ui.features.loyalty.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are nullable but have no defaults, so callers must pass each one explicitly.
 */
data class Segment(
    @b_2("arrival")
    val arrival: AirportDetail?,
    @b_2("departure")
    val departure: AirportDetail?,
    @b_2("eligibleToUpgrade")
    val eligibleToUpgrade: Boolean?,
    @b_2("number")
    val number: String?
)
