package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName as b_2

/**
 * airportCode defaults to an empty string, but an explicit null is still accepted.
 */
data class Item(
	@field:b_2("airportCode")
val airportCode: String? = "",
	@field:b_2("img")
val img: Img? = null
) {
	override fun toString(): String {
		return "Item(airportCode=$airportCode, img=$img)"
	}
}
