/*
 * Plain value holder; every property and each legs entry may be null.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

data class BodyAdditional(
    val eticket: String?,
    val legs: List<Leg?>?,
    val recloc: String?,
    val sequence: String?,
    val frequentFlyerNumber: String?
)
