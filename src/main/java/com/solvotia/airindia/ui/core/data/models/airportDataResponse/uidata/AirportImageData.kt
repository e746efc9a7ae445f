package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName as b_2

data class AirportImageData(
	@field:b_2("data")
val data: Data?
) {
	/**
	 * A null data prints as "AirportImageData(data=null)".
	 */
	override fun toString(): String {
		return "AirportImageData(data=$data)"
	}
}
