/*
 * Options callback for BookFlightUIInteractor4NavigateLoyalty that pops the stack through "Home",
 * inclusive, before the new destination is pushed.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.NavOptionsBuilder

internal object BookFlightUIInteractor4NavigateHome : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("Home", BookFlightUIInteractor4PopUpTo)
    }
}
