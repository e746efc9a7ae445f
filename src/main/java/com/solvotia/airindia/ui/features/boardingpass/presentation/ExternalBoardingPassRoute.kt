/*
 * Names the destinations outside the boarding-pass flow; the UI state defaults to BACK_ROUTE.
 */
package com.solvotia.airindia.ui.features.boardingpass.presentation

enum class ExternalBoardingPassRoute {
    LOUNGE_DETAIL,
    FLIGHT_STATUS,
    BACK_ROUTE
}
