/*
 * Carries status details (code, status, two messages, an error flag) and an optional payload
 * holding a device token.
 */
package com.solvotia.airindia.ui.features.notification.core.models

data class NotificationSubscriptionResponse(
    val code: String? = null,
    val extendedMessage: String? = null,
    val hasError: Boolean? = null,
    val message: String? = null,
    val responsePayload: ResponsePayload? = null,
    val status: String? = null
)
