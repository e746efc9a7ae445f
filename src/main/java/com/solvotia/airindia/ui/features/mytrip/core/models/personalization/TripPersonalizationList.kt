package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName as b_2

/**
 * Items may be null as well as empty; check both before iterating.
 */
data class TripPersonalizationList(
    @b_2("items")
    val items: List<Item1>? = null
)
