package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName as b_2

/**
 * Dates and price may each be absent. No date format is enforced here.
 */
data class Fare(
	@b_2("departureDate")
	val departureDate: String?,

	@b_2("returnDate")
	val returnDate: String?,

	@b_2("totalPrice")
	val totalPrice: TotalPrice?
)
