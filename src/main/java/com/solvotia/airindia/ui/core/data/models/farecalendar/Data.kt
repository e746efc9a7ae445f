/*
 * Gson-mapped fare calendar payload holding origin and destination airports and a list of fares.
 */
package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName

data class Data(
	@SerializedName("destination")
	val destination: Destination?,

	@SerializedName("fares")
	val fares: List<Fare>?,

	@SerializedName("origin")
	val origin: Origin?
) {

	fun merge(data: Data?): Data {
		val fList = this.fares ?: listOf()
		// Non-null airports here win; the argument's fares come first, then these, with duplicates
		// kept and null lists treated as empty.
		return Data(
			destination = this.destination ?: data?.destination,
			fares = (data?.fares ?: listOf()) + fList,
			origin = this.origin ?: data?.origin
		)
	}
}
