/*
 * Gson-mapped price breakdown of a fare, with base, tax, total and currency held as strings rather
 * than numbers, plus an optional label.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName

data class TotalPrice(
	@SerializedName("base")
	val base: String?,

	@SerializedName("currency")
	val currency: String?,

	@SerializedName("priceLabel")
	val priceLabel: PriceLabel?,

	@SerializedName("tax")
	val tax: String?,

	@SerializedName("total")
	val total: String?
)
