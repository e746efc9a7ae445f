package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same shape as Destination, and the airport code may likewise be null.
 */
data class Origin(
	@b_2("airportCode")
	val airportCode: String?
)
