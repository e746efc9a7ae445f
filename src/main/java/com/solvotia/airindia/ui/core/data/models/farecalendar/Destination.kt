package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName as b_2

/**
 * The airport code may be null, so callers must handle its absence.
 */
data class Destination(
	@b_2("airportCode")
	val airportCode: String?
)
