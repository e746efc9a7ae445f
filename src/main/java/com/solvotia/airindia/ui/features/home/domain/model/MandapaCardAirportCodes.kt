/*
 * Two forms of airport codes for a card: a highlighted origin-destination pair, or a single code.
 */
package com.solvotia.airindia.ui.features.home.domain.model

sealed class MandapaCardAirportCodes {
 data class HighlightedAirportCode(
    val origin: String,
    val destination: String,
  ) : MandapaCardAirportCodes()

  data class AirportCode(
    val airportCode: String
  ) : MandapaCardAirportCodes()
}
