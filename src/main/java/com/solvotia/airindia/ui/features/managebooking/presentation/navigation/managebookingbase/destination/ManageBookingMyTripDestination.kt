/*
 * Opens the manage booking landing screen, first popping the back stack to a chosen route if one
 * is given.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingbase.destination

import androidx.navigation.NavController

fun NavController.goToManageBooking(
    popUpToRoute: String? = null,
    inclusive: Boolean = false
) {
    this.navigate(route = "manage_booking/manage_booking_landing_screen") {
        // A null route skips popping; with inclusive set, the route itself is also removed.
        popUpToRoute?.let { route ->
            popUpTo(route = route) {
                this.inclusive = inclusive
            }
        }
    }
}
