/*
 * Carries a flight and its bag tag numbers for creating a tag group; the Set keeps each tag once.
 */
package com.solvotia.airindia.ui.features.baggagetracker.data.local.tagGroup

data class CreateNewTagGroupRequest(
    val carrierCode: String,
    val flightNumber: String,
    val departureDate: String,
    val bagTagsList: Set<String>
)
