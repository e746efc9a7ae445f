/*
 * Options callback for the Loyalty navigation in BookFlightUIInteractor39NavigateLoyalty, popping
 * the stack through "Home", inclusive, before pushing.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.NavOptionsBuilder

internal object BookFlightUIInteractor39NavigateHome : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("Home", BookFlightUIInteractor39PopUpTo)
    }
}
