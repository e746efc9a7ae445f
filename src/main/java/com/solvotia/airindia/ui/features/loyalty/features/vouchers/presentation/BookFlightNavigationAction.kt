/*
 * Wraps a navigation controller as a no-argument callback that navigates to the route string "Book
 * Flight".
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

internal class BookFlightNavigationAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("Book Flight")
    }
}
