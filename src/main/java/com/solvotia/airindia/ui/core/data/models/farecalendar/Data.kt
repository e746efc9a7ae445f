package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName as b_2

data class Data(
	@b_2("destination")
	val destination: Destination?,

	@b_2("fares")
	val fares: List<Fare>?,

	@b_2("origin")
	val origin: Origin?
) {

	/**
	 * Non-null fields here win. A null argument or null fare list counts as empty, and the other
	 * side's fares go first.
	 */
	fun merge(data: Data?): Data {
		val fList = this.fares ?: listOf()
		return Data(
			destination = this.destination ?: data?.destination,
			fares = (data?.fares ?: listOf()) + fList,
			origin = this.origin ?: data?.origin
		)
	}
}
