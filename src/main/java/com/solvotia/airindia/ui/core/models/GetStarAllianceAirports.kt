/*
 * Wraps a private integer and a mutable, nullable domestic-only flag that defaults to false.
 */
package com.solvotia.airindia.ui.core.models

data class GetStarAllianceAirports(
    private val data: Int = 0, var getOnlyDomesticFlights: Boolean? = false
)
