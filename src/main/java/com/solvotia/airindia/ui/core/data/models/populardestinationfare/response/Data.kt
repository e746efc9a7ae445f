/*
 * One Gson-parsed fare entry: a destination, a price, and departure and return dates kept as
 * unparsed strings; every field is nullable.
 */
package com.solvotia.airindia.ui.core.data.models.populardestinationfare.response

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("departureDate")
    val departureDate: String?,
    @field:SerializedName("destination")
    val destination: Destination?,
    @field:SerializedName("price")
    val price: Price?,
    @field:SerializedName("returnDate")
    val returnDate: String?
)
