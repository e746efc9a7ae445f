/*
 * Carries a PNR and last name, with an optional flight number that defaults to null.
 */
package com.solvotia.airindia.ui.features.aeye.core.models

data class PnrTypeData(
    val pnr: String,
    val lastName: String,
    val flightNumber: String? = null
)
