/*
 * One calendar entry read by Gson: departure and return dates as strings plus a total price, each
 * nullable.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName

data class Fare(
    @SerializedName("departureDate")
    val departureDate: String?,
    @SerializedName("returnDate")
    val returnDate: String?,
    @SerializedName("totalPrice")
    val totalPrice: TotalPrice?
)
