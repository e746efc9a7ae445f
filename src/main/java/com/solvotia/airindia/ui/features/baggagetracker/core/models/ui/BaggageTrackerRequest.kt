/*
 * Describes a baggage lookup, either by PNR reference and last name or by a set of tags with
 * flight details.
 */
package com.solvotia.airindia.ui.features.baggagetracker.core.models.ui

sealed class BaggageTrackerRequest {
    data class WithPNR(
        val pnrReference: String,
        val lastName: String
    ) : BaggageTrackerRequest()

    data class WithTags(
        val baggageTags: Set<String>,
        var carrierCode: String,
        var flightNumber: String,
        var departureDate: String
    ) : BaggageTrackerRequest()

}
