/*
 * Action that navigates to "Loyalty" whenever invoked, first removing "Home" and every entry above
 * it, so pressing back cannot reach them.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.NavHostController

internal class BookFlightUIInteractor4NavigateLoyalty(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("Loyalty", BookFlightUIInteractor4NavigateHome)
    }
}
