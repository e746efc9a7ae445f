package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data() builds an instance with no list.
 */
data class Data(
	@field:b_2("airportsList")
val airportsList: AirportsList? = null
) {
	override fun toString(): String {
		return "Data(airportsList=$airportsList)"
	}
}
