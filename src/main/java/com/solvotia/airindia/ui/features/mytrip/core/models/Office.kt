/*
 * Office ID and location; the location defaults to a new Location() when none is passed.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import com.google.gson.annotations.SerializedName

data class Office(
    @SerializedName("officeId") val officeId: String? = null,
    @SerializedName("location") val location: Location? = Location()
)
