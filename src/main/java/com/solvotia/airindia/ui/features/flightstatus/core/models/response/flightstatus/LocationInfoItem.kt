package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only lastLocalUpdatedAt is mutable, so it can be set after parsing; id defaults to 0.
 */
data class LocationInfoItem(
    @field:JsonName("lastUpdatedAt")
    val lastUpdatedAt: String? = null,

    @field:JsonName("locations")
    val locations: List<LocationsItem>? = null,

    val id: Int = 0,

    @field:JsonName("flightKey")
    val flightKey: String = "",

    @field:JsonName("lastLocalUpdatedAt")
    var lastLocalUpdatedAt: Long? = null,

    @field:JsonName("expiresAt")
    val expiresAt: String? = null
)
