/*
 * Gson model of one position point, with latitude, longitude, altitude and update time all kept as
 * nullable strings.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName

data class LocationsItem(
    @field:SerializedName("lng")
    val lng: String? = null,

    @field:SerializedName("alt")
    val alt: String? = null,

    @field:SerializedName("lat")
    val lat: String? = null,

    @field:SerializedName("updatedAt")
    val updatedAt: String? = null
)
