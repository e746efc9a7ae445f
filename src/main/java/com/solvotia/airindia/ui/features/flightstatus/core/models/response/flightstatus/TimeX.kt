package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All three times are nullable and default to null, so callers must check each one.
 */
data class TimeX(
    @JsonName("actual")
    var actual: Actual? = null,
    @JsonName("estimated")
    var estimated: Estimated? = null,
    @JsonName("scheduled")
    var scheduled: Scheduled? = null
)
