package com.solvotia.airindia.ui.core.data.models.populardestinationfare.response

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable, so callers must handle any key being absent.
 */
data class Data(
    @field:JsonName("departureDate")
    val departureDate: String?,
    @field:JsonName("destination")
    val destination: Destination?,
    @field:JsonName("price")
    val price: Price?,
    @field:JsonName("returnDate")
    val returnDate: String?
)
