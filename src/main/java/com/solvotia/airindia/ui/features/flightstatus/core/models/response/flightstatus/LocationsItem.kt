package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Coordinates arrive as nullable strings; callers must parse them before any numeric use.
 */
data class LocationsItem(
    @field:JsonName("lng")
    val lng: String? = null,

    @field:JsonName("alt")
    val alt: String? = null,

    @field:JsonName("lat")
    val lat: String? = null,

    @field:JsonName("updatedAt")
    val updatedAt: String? = null
)
