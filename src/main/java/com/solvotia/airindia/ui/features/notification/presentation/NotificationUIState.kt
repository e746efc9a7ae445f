/*
 * Holds notification-screen state in one data class: notification and offer lists, selected items,
 * current and back-stack routes, and loading, error and unread flags. Every property has a
 * default, so an empty constructor gives the starting state.
 */
package com.solvotia.airindia.ui.features.notification.presentation

import com.solvotia.airindia.ui.features.notification.core.models.NotificationItem
import com.solvotia.airindia.ui.features.notification.core.models.offer.OfferNotificationItem

/**
 * Fields are var, so an instance can change in place; both loading flags start true.
 */
data class NotificationUIState(
    var notificationList: List<NotificationItem>? = null,
    var route: NotificationRoute? = NotificationRoute.NOTIFICATION_CENTER,
    var data: Any? = null,
    var selectedNotification: NotificationItem? = null,
    var isLoading: Boolean = true,
    var isOfferLoading: Boolean = true,
    var isError: Boolean = false,
    var statusMessage: String = "",
    var isDelayCompleted: Boolean = false,
    var notificationCount: String? = null,
    var isLoadingForCheckIn: Boolean = false,
    var selectedPage: Int = 0,
    var offerNotificationList: List<OfferNotificationItem>? = null,
    var selectedOfferItem: OfferNotificationItem? = null,
    var anyUnReadOfferNotifications: Boolean = false,
    var anyUnReadTravelUpdates: Boolean = false,
    var backStackRoute: NotificationRoute? = null
)
