/*
 * Links AirportImageData to AirportsList under the JSON "airportsList" key, and the value is null
 * when absent.
 */
package com.solvotia.airindia.ui.core.data.models.airportDataResponse.uidata

import com.google.gson.annotations.SerializedName

data class Data(
	@field:SerializedName("airportsList")
val airportsList: AirportsList? = null
) {
	override fun toString(): String {
		return "Data(airportsList=$airportsList)"
	}
}
