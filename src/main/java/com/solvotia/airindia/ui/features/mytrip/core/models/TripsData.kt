/*
 * Gathers the separate tables that make up one booking, plus its PNR and trip status, into a
 * single holder whose fields all default to null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

import app.util.TripStatus

data class TripsData(
    var myTripData: MyTrips? = null,
    var boundsList: List<Bounds>? = null,
    var legsList: List<Legs>? = null,
    var paxList: List<PaxTable>? = null,
    var totalFareList: List<TotalFareTable>? = null,
    var journeyElements: List<JourneyElements>? = null,
    var checkInTable: List<CheckInTable>? = null,
    val additionalServicesTable: List<AdditionalServicesTable>? = null,
    var pnr: String? = null,
    var status: TripStatus? = null
)
