/*
 * Fixed set of routes a notification can lead to; their ordinals follow the declared order.
 */
package com.solvotia.airindia.ui.features.notification.presentation

enum class NotificationRoute {
    HOME,
    NOTIFICATION_CENTER,
    NOTIFICATION_DETAIL,
    CONTACT_US,
    ALTERNATIVE_BOOKING,
    CHECK_IN_WEB_VIEW,
    OFFER_DETAILS,
    OFFERS_MORE_DETAILS,
    BOOK_FLIGHT
}
