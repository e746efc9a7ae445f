package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so Traveler() with no arguments is valid.
 */
data class Traveler(
    @b_2("gender") val gender: String? = null,
    @b_2("id") val id: String? = null,
    @b_2("passengerTypeCode") val passengerTypeCode: String? = null,
    @b_2("names") val names: List<Name>? = null
)
