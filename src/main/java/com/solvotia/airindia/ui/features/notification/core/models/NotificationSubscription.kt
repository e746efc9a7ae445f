/*
 * Describes one category type and whether it is subscribed; either may be null.
 */
package com.solvotia.airindia.ui.features.notification.core.models

data class NotificationSubscription(
    val categoryType: String? = null,
    val subscribed: Boolean? = null,
)
