/*
 * Groups one trip's departure, arrival and Leg list; isMultiBound must always be passed.
 */
package com.solvotia.airindia.ui.features.flightstatus.core.models.response.flightstatus

data class PnrTripItem(
    val departure: String? = null,
    val arrival: String? = null,
    val legs: List<Leg> = emptyList(),
    val isMultiBound: Boolean
)
