/*
 * Holds an optional message and an optional list of notification items.
 */
package com.solvotia.airindia.ui.features.notification.core.models

data class NotificationResponse(
    val message: String? = null,
    val notifications: List<NotificationItem>? = null,
)
