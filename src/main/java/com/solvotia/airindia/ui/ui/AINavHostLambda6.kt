/*
 * Draws the home destination of the nav host. It hands the UI state, the three state and
 * visibility callbacks, the controller and the login state captured at construction to
 * HomeUIInteractor, along with the current composer.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.functions.Function4 as o_2
import com.solvotia.airindia.ui.features.home.presentation.HomeUIInteractor
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavBackStackEntry as j_2

internal class AINavHostLambda6(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val baseUIComponentsVisibility: (Boolean) -> Unit,
    private val navController: Q_2,
    private val loginState: LoginState,
) : Lambda<Unit>(4), o_2<l_2, j_2, P0.l_2, Int, Unit> {

    override fun invoke(composable: l_2, it: j_2, composer: P0.l_2, changed: Int) {

        // The scope, back stack entry and changed arguments are not passed on, so the screen sees
        // the baseUIState value this instance was built with, not one read from the entry.
        HomeUIInteractor(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            navController = navController,
            loginState = loginState,
            composer,
            294920
        )
    }
}
