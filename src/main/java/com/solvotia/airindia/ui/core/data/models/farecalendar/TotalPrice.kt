package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts stay strings. Nothing here parses them or checks total against base plus tax.
 */
data class TotalPrice(
	@b_2("base")
	val base: String?,

	@b_2("currency")
	val currency: String?,

	@b_2("priceLabel")
	val priceLabel: PriceLabel?,

	@b_2("tax")
	val tax: String?,

	@b_2("total")
	val total: String?
)
