/*
 * Holds one leg's arrival and departure dates, each in UTC and local form, as nullable strings.
 */
package com.solvotia.airindia.ui.features.aeye.core.models

data class LegSpecificDates(
    val arrivalDateUtc: String? = null,
    val departureDateUtc: String? = null,
    val arrivalDateLocal: String? = null,
    val departureDateLocal: String? = null
)
