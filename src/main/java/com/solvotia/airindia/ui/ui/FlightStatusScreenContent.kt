/*
 * Renders the flight status destination as a callable object. It captures the shared base UI
 * state, its setter and the nav controller, and on each invocation hands all of them to
 * flightStatusInteractor.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import flightstatus.flightStatusInteractor

internal class FlightStatusScreenContent(
    private val baseUIState: BaseUIState,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val navController: NavHostController,
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // The deeplink data comes from the captured base UI state, not from the back stack entry's
        // arguments. The scope and entry parameters are not read.
        flightStatusInteractor(
            baseUIState = baseUIState,
            setBaseUIState = setBaseUIState,
            flightStatusDeeplinkData = baseUIState.flightStatusDeeplinkData,
            navController = navController
        )

    }

}
