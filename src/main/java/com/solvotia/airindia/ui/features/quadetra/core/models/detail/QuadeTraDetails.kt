/*
 * Carries a status, code, messages and an error flag alongside an optional ResponsePayload; every
 * field defaults to null or false.
 */
package com.solvotia.airindia.ui.features.quadetra.core.models.detail

data class QuadeTraDetails(
    val code: String? = null,
    val extendedMessage: Any? = null,
    val hasError: Boolean = false,
    val message: String? = null,
    val responsePayload: ResponsePayload? = null,
    val status: String? = null
)
