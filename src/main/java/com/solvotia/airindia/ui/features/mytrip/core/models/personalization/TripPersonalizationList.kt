/*
 * Gson reads the JSON "items" array into this list, which is null rather than empty when the key
 * is absent.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.personalization

import com.google.gson.annotations.SerializedName

data class TripPersonalizationList(
    @SerializedName("items")
    val items: List<Item1>? = null
)
