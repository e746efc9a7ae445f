/*
 * Declares a closed set of twenty constants with no fields or methods.
 */
package com.solvotia.airindia.ui.features.home.presentation

enum class HomeRoute {
    /**
     * Declaration order fixes each ordinal and the order of values(), so reordering shifts later
     * ones.
     */
    HOME,
    MENU_SCREEN,
    POPULAR_DESTINATIONS_GRID,
    POPULAR_DESTINATION_DETAILS,
    POPULAR_DESTINATION_STORY_VIEWER,
    EXPLORE_INDIA_DETAIL_SCREEN,
    NOTIFICATION_CENTER,
    WEB_VIEW,
    GIFT_CARDS,
    BOARDING_PASS,
    EXCLUSIVE_DEALS,
    LOUNGE_FINDER,
    CHECK_IN_WEB_VIEW,
    BOOK_FLIGHT,
    MY_TRIP,
    MY_TRIP_DETAIL,
    CHECK_IN,
    FLIGHT_STATUS_DETAIL,
    A_EYE,
    VISA_SERVICE
}
