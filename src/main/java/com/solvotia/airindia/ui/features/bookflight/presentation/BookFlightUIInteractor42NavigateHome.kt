/*
 * Navigation options callback that pops the back stack up to and including "Home", through
 * BookFlightUIInteractor42PopUpTo.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.NavOptionsBuilder

internal object BookFlightUIInteractor42NavigateHome : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("Home", BookFlightUIInteractor42PopUpTo)
    }
}
