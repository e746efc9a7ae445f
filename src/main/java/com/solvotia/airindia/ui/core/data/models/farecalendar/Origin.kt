/*
 * Gson-mapped origin airport whose code comes from JSON key airportCode.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName

data class Origin(
	@SerializedName("airportCode")
	val airportCode: String?
)
