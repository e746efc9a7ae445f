/*
 * Serializable wrapper holding a nullable list of error entries.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

import kotlinx.serialization.Serializable

@Serializable
data class EXTErrorResponse(
    val errors: List<EXTErrorMessage>?
)
