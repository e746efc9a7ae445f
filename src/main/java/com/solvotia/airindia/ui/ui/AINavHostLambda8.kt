/*
 * Draws the book-flight destination of the nav host. It first registers an effect keyed on the
 * status bar colour and bottom navigation visibility, which sets a transparent status bar with
 * dark foreground. It then composes BookFlightUIInteractor with the captured state, callbacks,
 * controller and login state.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.functions.Function4 as o_2
import androidx.compose.runtime.EffectsKt as O_2
import com.solvotia.airindia.ui.features.bookflight.presentation.BookFlightUIInteractor
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavBackStackEntry as j_2

internal class AINavHostLambda8(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val navController: Q_2,
    private val baseUIComponentsVisibility: (Boolean) -> Unit,
    private val loginState: LoginState
) : Lambda<Unit>(4), o_2<l_2, j_2, P0.l_2, Int, Unit> {
    override fun invoke(composable: l_2, it: j_2, composer: P0.l_2, changed: Int) {
        // Re-runs whenever the status bar colour or bottom navigation visibility changes
        O_2.e(baseUIState.statusBarColor, baseUIState.bottomNavigationVisibility, {
            // The new state is a copy of the captured baseUIState, so every field other than the
            // two set here keeps the value this instance was built with.
            setBaseUIState(
                baseUIState.copy(
                    isStatusBarForegroundDark = true,
                    statusBarColor = aiTransparent
                )
            )
        }, composer)
        // The effect is registered before the screen content in the same composition, and null
        // fills each parameter this destination does not supply.
        BookFlightUIInteractor(
            null,
            null,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            baseUIState = baseUIState,
            navController = navController,
            null,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            loginState = loginState,
            null,
            composer,
            134512640,
            579
        )
    }
}
