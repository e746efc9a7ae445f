/*
 * Callable that, when invoked, navigates the given NavController to the route string "Book
 * Flight".
 */
package com.solvotia.airindia.ui.features.loyalty.features.vouchers.presentation

import androidx.navigation.NavController

internal class BookFlightNavigateAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("Book Flight")
    }
}
