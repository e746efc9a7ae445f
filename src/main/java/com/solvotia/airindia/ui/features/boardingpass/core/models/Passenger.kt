/*
 * Describes one passenger, whose nullable names list can hold several Name entries.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

data class Passenger(
    val gender: String?,
    val id: String?,
    val names: List<Name>?,
    val passengerTypeCode: String?
)
