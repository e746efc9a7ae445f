/*
 * Top of a Gson-mapped tree in which the JSON "data" key wraps an airports list of image items.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName

data class AirportImageData(
	@field:SerializedName("data")
val data: Data?
) {
	override fun toString(): String {
		return "AirportImageData(data=$data)"
	}
}
