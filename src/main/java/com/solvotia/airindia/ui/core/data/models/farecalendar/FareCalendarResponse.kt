package com.solvotia.airindia.ui.core.data.models.farecalendar

import com.google.gson.annotations.SerializedName

data class FareCalendarResponse(
	@SerializedName("code")
	val code: String?,

	@SerializedName("data")
	val data: Data?,

	@SerializedName("hasError")
	val hasError: Boolean?,

	@SerializedName("message")
	val message: String?,

	@SerializedName("status")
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
