/*
 * Opens the walkthrough screen registered by manageBookingAEyeWalkThrough.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingaeyewalkthrough.destination

import androidx.navigation.NavController

fun NavController.gotToAeyeWalkThrough() {

    navigate(route = "manage_booking/manage_booking_a_eye_walkthrough") {
        // Keeps the scanner entry beneath it and clears anything stacked above it.
        popUpTo(route = "manage_booking/manage_booking_a_eye_scanner") {
            inclusive = false
        }
    }
}
