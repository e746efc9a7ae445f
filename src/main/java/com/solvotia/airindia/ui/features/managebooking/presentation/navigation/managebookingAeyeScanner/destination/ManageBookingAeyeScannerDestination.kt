/*
 * Opens the scanner screen from the manage booking flow.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingAeyeScanner.destination

import androidx.navigation.NavController

fun NavController.goToAeyeScanner() {

    navigate(route = "manage_booking/manage_booking_a_eye_scanner") {
        // Drops every entry above the landing screen but keeps the landing screen, so back returns
        // there.
        popUpTo(route = "manage_booking/manage_booking_landing_screen") {
            inclusive = false
        }
    }
}
