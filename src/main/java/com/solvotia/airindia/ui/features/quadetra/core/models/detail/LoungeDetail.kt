/*
 * Holds the descriptive fields of one lounge, including an optional list of LoungeFacility
 * entries, as an immutable value type.
 */
package com.solvotia.airindia.ui.features.quadetra.core.models.detail

/**
 * Every property defaults to null, or to false for isDomesticLounge, so a no-argument constructor
 * exists and any subset of fields can be given.
 */
data class LoungeDetail(
    val contractFlag: String? = null,
    val destination: String? = null,
    val floor: String? = null,
    val gate: String? = null,
    val isDomesticLounge: Boolean = false,
    val loungeFacilities: List<LoungeFacility>? = null,
    val loungeName: String? = null,
    val loungePageLink: Any? = null,
    val loungeType: String? = null,
    val memberAirlineCode: String? = null,
    val occupancyDataSourceUrl: Any? = null,
    val openingTimes: String? = null,
    val paidAccessSpecialConditions: Any? = null,
    val paidAccessUrl: Any? = null,
    val paidLoungeAccess: String? = null,
    val terminal: String? = null,
    val walkingDirection: String? = null
)
