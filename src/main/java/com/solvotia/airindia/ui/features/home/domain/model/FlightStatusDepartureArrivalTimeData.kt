/*
 * Carries departure and arrival times, each local and UTC, any of which may be null.
 */
package com.solvotia.airindia.ui.features.home.domain.model

data class FlightStatusDepartureArrivalTimeData(
  val departureDateLocal: String?,
  val arrivalDateLocal: String?,
  val departureDateUTC: String?,
  val arrivalDateUTC: String?,
)
