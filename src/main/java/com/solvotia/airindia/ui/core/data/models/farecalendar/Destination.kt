/*
 * Gson-mapped destination airport whose code comes from JSON key airportCode.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName

data class Destination(
	@SerializedName("airportCode")
	val airportCode: String?
)
