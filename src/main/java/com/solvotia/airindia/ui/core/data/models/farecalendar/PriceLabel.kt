package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unit and value are kept as nullable strings and are never parsed here.
 */
data class PriceLabel(
	@b_2("unit")
	val unit: String?,

	@b_2("value")
	val value: String?
)
