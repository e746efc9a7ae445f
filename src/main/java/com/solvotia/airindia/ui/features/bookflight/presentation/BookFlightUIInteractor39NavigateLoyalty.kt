/*
 * Action that navigates to "Loyalty" each time it is invoked, first clearing "Home" and every
 * entry above it from the back stack.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.NavHostController

internal class BookFlightUIInteractor39NavigateLoyalty(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("Loyalty", BookFlightUIInteractor39NavigateHome)
    }
}
