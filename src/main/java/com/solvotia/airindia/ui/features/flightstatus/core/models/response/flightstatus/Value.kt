package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are nullable with no default, so both must be passed explicitly.
 */
data class Value(
    @JsonName("key")
    val key: String?,
    @JsonName("value")
    val value: String?
)
