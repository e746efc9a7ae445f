/*
 * Navigation options callback that pops back to "Home"; Home itself stays, since inclusive is left
 * false.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.NavOptionsBuilder

internal object BookFlightScreenHomeNavigation : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("Home")
    }
}
