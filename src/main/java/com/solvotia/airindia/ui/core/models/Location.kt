/*
 * Describes a place by code, two date-time strings and optional details, all defaulting to null.
 */
package com.solvotia.airindia.ui.core.models

data class Location(
    val locationCode: String? = null,
    val dateTime: String? = null,
    val dateTimeConsideringTimezone: String? = null,
    val location: LocationDetails? = null,
)
