/*
 * Wraps a single, non-null Data object as the whole response body.
 */
package com.solvotia.airindia.ui.features.loyalty.core.models

data class ResponsePayload(
    val data: Data
)
