package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both times are plain nullable strings that stay null when unset.
 */
data class Scheduled(
    @b_2("arrivalTime")
    var arrivalTime: String? = null,
    @b_2("departureTime")
    var departureTime: String? = null
)
