/*
 * One Gson-mapped fare: departure and return dates as strings, and its total price.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName

data class Fare(
	@SerializedName("departureDate")
	val departureDate: String?,

	@SerializedName("returnDate")
	val returnDate: String?,

	@SerializedName("totalPrice")
	val totalPrice: TotalPrice?
)
