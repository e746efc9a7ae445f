/*
 * Holds one flight leg's boarding details; every field is nullable, so missing parts stay null.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

data class Leg(
    val arrival: Arrival?,
    val boardingDateTime: String?,
    val boardingGate: String?,
    val departure: Departure?,
    val seat: Seat?
)
