package com.solvotia.airindia.ui.core.data.models.farecalendar.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields may be null, so check before reading prices.
 */
data class Fare(
    @b_2("departureDate")
    val departureDate: String?,
    @b_2("returnDate")
    val returnDate: String?,
    @b_2("totalPrice")
    val totalPrice: TotalPrice?
)
