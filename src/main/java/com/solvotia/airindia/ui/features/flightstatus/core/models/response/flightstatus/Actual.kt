package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both times are mutable and default to null, so either may be unset.
 */
data class Actual(
    @JsonName("arrivalTime")
    var arrivalTime: String? = null,
    @JsonName("departureTime")
    var departureTime: String? = null
)
