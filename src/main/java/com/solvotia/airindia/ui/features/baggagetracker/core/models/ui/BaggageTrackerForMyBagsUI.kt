/*
 * Holds display-ready values for one tracked journey, with counts as strings and PNR, tag status
 * and operator code allowed to be null.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.ui

data class BaggageTrackerForMyBagsUI(
    val origin: String,
    val destination: String,
    val departureDate: String,
    val flightNumbers: List<String>,
    val pnrNumber: String?,
    val passengerCount: String,
    val bagsCount: String,
    val tagsStatusText: String?,
    val operatorCode: String?,
) {
}
