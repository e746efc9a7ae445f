/*
 * Defines five fixed route constants; declaration order sets each one's ordinal.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

enum class BookFlightRoute {
    HOME, BOOK_FLIGHT, MY_TRIPS, WEB_VIEW, FLIGHT_SEARCH_MAP
}
