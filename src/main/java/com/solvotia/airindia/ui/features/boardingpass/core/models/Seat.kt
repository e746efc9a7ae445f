/*
 * Describes one seat; every field is nullable, so callers must handle missing values.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

data class Seat(
    val blockId: String?,
    val cabin: String?,
    val isInfantOnSeat: Boolean?,
    val seatCharacteristicsCodes: List<String>?,
    val seatNumber: String?,
    val seatType: String?
)
