/*
 * Gson model of one flight's location record: a list of position points plus timestamp strings.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

/**
 * Only lastLocalUpdatedAt is mutable, so it can be stamped after parsing while the other fields
 * stay as received.
 */
data class LocationInfoItem(
    @field:SerializedName("lastUpdatedAt")
    val lastUpdatedAt: String? = null,

    @field:SerializedName("locations")
    val locations: List<LocationsItem>? = null,

    val id: Int = 0,

    @field:SerializedName("flightKey")
    val flightKey: String = "",

    @field:SerializedName("lastLocalUpdatedAt")
    var lastLocalUpdatedAt: Long? = null,

    @field:SerializedName("expiresAt")
    val expiresAt: String? = null
)
