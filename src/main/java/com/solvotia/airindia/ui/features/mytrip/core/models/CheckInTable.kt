/*
 * Pairs a journey element with a trip reference and records whether it is checked in, which
 * defaults to false.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class CheckInTable(
    val id: Int = 0,
    var journeyElementId: String,
    var isCheckedIn: Boolean = false,
    var myTripReference: String
)
