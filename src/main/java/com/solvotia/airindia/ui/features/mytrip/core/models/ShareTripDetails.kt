/*
 * Holds a bound identifier with its flight legs; both default to null.
 */
package com.solvotia.airindia.ui.features.mytrip.core.models

data class ShareTripDetails(
    val boundId: String? = null,
    val legs: List<LegDetails>? = null

)
