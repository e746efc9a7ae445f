/*
 * Optional aircraft name and tail number, both null by default.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response

data class AirCraftDetails(
    val aircraftName: String? = null, val aircraftTailNumber: String?=
    null
)
