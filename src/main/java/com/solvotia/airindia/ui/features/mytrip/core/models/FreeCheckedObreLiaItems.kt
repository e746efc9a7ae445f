/*
 * Links item details to the flight ids and traveller ids they cover, read from JSON by Gson.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty, not null.
 */
data class FreeCheckedObreLiaItems(
    @SerializedName("details")
    val details: Details? = Details(),
    @SerializedName("flightIds")
    val flightIds: ArrayList<String> = arrayListOf(),
    @SerializedName("travelerIds")
    val travelerIds: ArrayList<String> = arrayListOf(),
)
