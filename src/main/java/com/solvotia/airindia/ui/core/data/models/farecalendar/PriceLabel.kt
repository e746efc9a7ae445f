/*
 * Gson-mapped price label: a unit and a value, both kept as strings.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName

data class PriceLabel(
	@SerializedName("unit")
	val unit: String?,

	@SerializedName("value")
	val value: String?
)
