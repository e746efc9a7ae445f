/*
 * Lounge airport response envelope with status, error flag and messages, plus an optional payload
 * holding airport records.
 */
package com.solvotia.airindia.ui.features.quadetra.core.models

data class LoungeAirport(
    val code: String? = null,
    val extendedMessage: Any? = null,
    val hasError: Boolean? = null,
    val message: String? = null,
    val responsePayload: ResponsePayload? = null,
    val status: String? = null
)
