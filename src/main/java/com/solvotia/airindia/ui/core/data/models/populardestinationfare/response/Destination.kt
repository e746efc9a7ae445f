package com.solvotia.airindia.ui.core.data.models.populardestinationfare.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only airportCode is mapped from the destination object.
 */
data class Destination(
    @field:JsonName("airportCode")
    val airportCode: String?
)
