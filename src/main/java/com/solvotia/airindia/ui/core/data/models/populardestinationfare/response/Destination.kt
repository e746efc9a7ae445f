/*
 * Holds a fare's destination airport code, which is null when the JSON omits it.
 */
package com.solvotia.airindia.ui.core.data.models.populardestinationfare.response

import com.google.gson.annotations.SerializedName

data class Destination(
    @field:SerializedName("airportCode")
    val airportCode: String?
)
