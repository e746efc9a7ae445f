package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName as b_2

data class FareCalendarResponse(
	@b_2("code")
	val code: String?,

	@b_2("data")
	val data: Data?,

	@b_2("hasError")
	val hasError: Boolean?,

	@b_2("message")
	val message: String?,

	@b_2("status")
	val status: String?

) {
	/**
	 * Non-null fields here win. If data here is null, the result takes other's data.
	 */
	fun merge(other: FareCalendarResponse): FareCalendarResponse {
		return FareCalendarResponse(
			code ?: other.code,
			data?.merge(other.data) ?: other.data,
			hasError ?: other.hasError,
			message ?: other.message,
			status ?: other.status
		)
	}
}
