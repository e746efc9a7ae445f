/*
 * Pairs an airport code with its Img set, and airportCode defaults to "" rather than null, unlike
 * img.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName

data class Item(
	@field:SerializedName("airportCode")
val airportCode: String? = "",
	@field:SerializedName("img")
val img: Img? = null
) {
	override fun toString(): String {
		return "Item(airportCode=$airportCode, img=$img)"
	}
}
