package com.solvotia.airindia.ui.core.data.models.populardestinationfare.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Wrapper around the fare list; hasError and status are nullable, so neither can be assumed
 * present.
 */
data class PopularDestinationFareResponse(
    @field:JsonName("code")
    val code: String?,
    @field:JsonName("data")
    val `data`: List<Data>?,
    @field:JsonName("hasError")
    val hasError: Boolean?,
    @field:JsonName("message")
    val message: String?,
    @field:JsonName("status")
    val status: String?
)
