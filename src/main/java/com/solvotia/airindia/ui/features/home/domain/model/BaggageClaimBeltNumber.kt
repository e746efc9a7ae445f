/*
 * Holds the baggage belt number for a destination airport, all as text.
 */
package com.solvotia.airindia.ui.features.home.domain.model

data class BaggageClaimBeltNumber(
  val destinationAirportCode: String,
  val destinationAirportName: String,
  val beltNumber: String,
)
