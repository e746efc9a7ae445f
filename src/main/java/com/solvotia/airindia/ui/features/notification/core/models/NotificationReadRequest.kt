/*
 * Pairs an optional device token with an optional list of notifications.
 */
package com.solvotia.airindia.ui.features.notification.core.models

data class NotificationReadRequest(
    val deviceToken: String? = null,
    val notifications: List<Notification>? = null,
)
