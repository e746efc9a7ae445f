package com.solvotia.airindia.ui.features.boardingpass.presentation

/**
 * Represents the different routes available within the BoardingPass feature.
 *
 * Each value of this enum class corresponds to a specific destination or screen
 * within the BoardingPass flow.
 */
enum class BoardingPassRoute {
    TRIPS_HAVING_BOARDING_PASS,
    BOARDING_PASS,
    SINGLE_LIST,
    MY_TRIP,
    HOME
}
