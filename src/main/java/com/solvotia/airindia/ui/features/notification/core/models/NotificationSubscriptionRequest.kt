/*
 * Pairs an optional device token with a list of per-category subscription settings.
 */
package com.solvotia.airindia.ui.features.notification.core.models

data class NotificationSubscriptionRequest(
    val deviceToken: String? = null,
    val subscriptions: List<NotificationSubscription>? = null
)
