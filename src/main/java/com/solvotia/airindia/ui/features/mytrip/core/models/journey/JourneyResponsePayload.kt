/*
 * Gson model of one journey record with JSON keys that match the property names. The nested
 * objects and lists are nullable and stay null when their key is missing. The two Booleans,
 * groupBooking and type, read false when absent.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models.journey

import com.google.gson.annotations.SerializedName

data class JourneyResponsePayload(
    @SerializedName("journeyId") val journeyId: String? = null,
    @SerializedName("groupBooking") val groupBooking: Boolean = false,
    @SerializedName("type") val type: Boolean = false,
    @SerializedName("acceptance") val acceptance: Acceptance? = null,
    @SerializedName("acceptanceEligibility") val acceptanceEligibility: AcceptanceEligibility? = null,
    @SerializedName("contacts") val contacts: ArrayList<Contacts>? = null,
    @SerializedName("flights") val flights: ArrayList<Flights>? = null,
    @SerializedName("journeyElements") val journeyElements: ArrayList<JourneyElements>? = null,
    @SerializedName("travelers") val travelers: ArrayList<Travelers>? = null
)
