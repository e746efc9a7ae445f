/*
 * Immutable record of one flight's values: an integer id plus nine text fields, with no logic.
 */
package com.solvotia.airindia.ui.features.flightstatus.data

data class Flight(
    val id: Int,
    val departure: String,
    val arrival: String,
    val status: String,
    val duration: String,
    val date: String,
    val flightNumber: String,
    val details: String,
    val location_from:String,
    val location_to:String
)
