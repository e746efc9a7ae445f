/*
 * Navigation options callback that pops the back stack up to the "Home" route, removing Home too.
 */
package com.solvotia.airindia.ui.features.bookflight.presentation

import androidx.navigation.NavOptionsBuilder

internal object BookFlightScreenBackHome : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("Home", BookFlightScreenPopUpToInclusive)
    }
}
