package com.solvotia.airindia.ui.core.data.models.populardestinationfare.response

import json.JsonName

/**
 * Only airportCode is mapped from the destination object.
 */
data class Destination(
    @field:JsonName("airportCode")
    val airportCode: String?
)
