/*
 * Plain value holder for a departure point; every property is nullable, so readers must handle
 * absent values.
 */
package com.solvotia.airindia.ui.features.boardingpass.core.models

import com.solvotia.airindia.ui.core.models.LocationDetails

data class Departure(
    val dateTime: String?,
    val dateTimeConsideringTimezone: String?,
    val estimatedDateTimeConsideringTimezone: String?,
    val location: LocationDetails?,
    val locationCode: String?,
    val terminal: String?
)
