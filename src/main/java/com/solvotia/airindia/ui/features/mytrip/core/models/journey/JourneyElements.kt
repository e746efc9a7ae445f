/*
 * Holds only a journey element's id, read from the key "id".
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

data class JourneyElements (
    @SerializedName("id")
    val journeyElementId: String? = null
)
