package com.solvotia.airindia.ui.features.quadetra.data.model

/**
 * Lounge data model object.
 */

data class LoungeAmenity(
    val loungeName: String? = null,
    val loungeLocation: String? = null,
    val directionToLounge: String? = null,
    val openHours: String? = null,
    val loungeLogo: Int? = null,
    val loungeFacilities: List<String>? = null
)
