/*
 * Draws the flight schedule screen as the content of one destination in the navigation host, using
 * the base UI state, callbacks, navigation controller and login state captured at construction.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.runtime.EffectsKt as O_2
import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.features.flightschedule.presentation.FlightScheduleInteractor
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavBackStackEntry as j_2

internal class BaseUIKtAINavHostLambda30(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val baseUIComponentsVisibility: (Boolean) -> Unit,
    private val navController: Q_2,
    private val loginState: LoginState,
    private val setBaseUIState: (BaseUIState) -> Unit
) :
    Lambda<Unit>(
        2,
    ),
    Function2<l_2, j_2, Unit> {
    @Composable
    override fun invoke(composable: l_2, it: j_2) {
        // Before the screen, O_2.e gets the status bar color and bottom navigation visibility plus
        // a block that stores, through setBaseUIState, a copy with a white status bar and false as
        // its first field.
        O_2.e(
            baseUIState.statusBarColor,
            baseUIState.bottomNavigationVisibility
        ) { setBaseUIState(baseUIState.copy(false, statusBarColor = aiWhite)) }
        FlightScheduleInteractor(
            baseUIState,
            updateBaseUIState,
            baseUIComponentsVisibility,
            null,
            navController,
            loginState,
            true
        )
    }
}
