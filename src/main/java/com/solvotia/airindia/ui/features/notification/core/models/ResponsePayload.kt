/*
 * Wraps one optional device token and serves as NotificationSubscriptionResponse's payload.
 */
package com.solvotia.airindia.ui.features.notification.core.models

data class ResponsePayload(
    val deviceToken: String? = null
)
