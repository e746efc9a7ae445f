/*
 * Builds a flight's latest departure and arrival times from its origin and destination records.
 * Departure times come from the origin's updated values and arrival times from the destination's,
 * each reformatted the same way through DateUtils. Without both ends the result is null.
 */
@file:JvmName("FlightStatusDepartureArrivalTimeDataKt")

package com.solvotia.airindia.ui.features.home.domain.model

import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus.Flight

fun Flight.getLatestDepartureArrivalData(): FlightStatusDepartureArrivalTimeData? {
	val origin = this.origin
	val destination = this.destination

	// The nested runs make origin and destination non-null inside; within the inner block,
	// this@run means the destination.
	origin?.run {
		destination?.run {
			// Each timestamp is reformatted to the timeline's form, for example "2024-03-15T09:30:00"
			// becomes "20240315093000".
			val formattedDepartureLocalDate = DateUtils.convertTimestampToString(
				timestamp = origin.updatedDepartureLocalTime,
				outputFormat = "yyyyMMddHHmmss",
				inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
			)

			// updatedDepartureTime, the field without Local in its name, feeds the UTC value.
			val formattedDepartureUTCDate = DateUtils.convertTimestampToString(
				timestamp = origin.updatedDepartureTime,
				outputFormat = "yyyyMMddHHmmss",
				inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
			)

			val formattedArrivalLocalDate = DateUtils.convertTimestampToString(
				timestamp = this@run.updatedArrivalLocalTime,
				outputFormat = "yyyyMMddHHmmss",
				inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
			)

			val formattedArrivalUTCDate = DateUtils.convertTimestampToString(
				timestamp = this@run.updatedArrivalTime,
				outputFormat = "yyyyMMddHHmmss",
				inputFormat = "yyyy-MM-dd'T'HH:mm:ss",
			)

			return FlightStatusDepartureArrivalTimeData(
				departureDateLocal = formattedDepartureLocalDate,
				arrivalDateLocal = formattedArrivalLocalDate,
				departureDateUTC = formattedDepartureUTCDate,
				arrivalDateUTC = formattedArrivalUTCDate
			)
		}
	}

	// Reached only when origin or destination is null.
	return null
}
