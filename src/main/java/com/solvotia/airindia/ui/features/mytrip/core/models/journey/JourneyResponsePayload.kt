package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every property has a default, so the class can be built with no arguments. List fields may be
 * null and need checks before use.
 */
data class JourneyResponsePayload(
    @JsonName("journeyId") val journeyId: String? = null,
    @JsonName("groupBooking") val groupBooking: Boolean = false,
    @JsonName("type") val type: Boolean = false,
    @JsonName("acceptance") val acceptance: Acceptance? = null,
    @JsonName("acceptanceEligibility") val acceptanceEligibility: AcceptanceEligibility? = null,
    @JsonName("contacts") val contacts: ArrayList<Contacts>? = null,
    @JsonName("flights") val flights: ArrayList<Flights>? = null,
    @JsonName("journeyElements") val journeyElements: ArrayList<JourneyElements>? = null,
    @JsonName("travelers") val travelers: ArrayList<Travelers>? = null
)
