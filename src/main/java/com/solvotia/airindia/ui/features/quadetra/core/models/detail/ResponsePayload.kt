package com.solvotia.airindia.ui.features.quadetra.core.models.detail

/**
 * API response model object.
 */

data class ResponsePayload(
    val airportCode: String?= null,
    val loungeDetails: List<LoungeDetail>?= null
)
