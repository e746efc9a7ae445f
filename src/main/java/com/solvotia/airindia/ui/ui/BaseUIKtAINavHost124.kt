/*
 * Shows MyTripInteractor as a navigation destination, as a four-argument function taking a
 * composer. It first passes the status bar color, the bottom navigation visibility and a
 * state-reset lambda to O_2.e. It then renders the interactor with the shared base UI state, both
 * state callbacks, the NavHostController and the login state as the caller screen.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.functions.Function4 as o_2
import androidx.compose.runtime.EffectsKt as O_2
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.mytrip.interactor.MyTripInteractor
import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavBackStackEntry as j_2

internal class BaseUIKtAINavHost124(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val baseUIComponentsVisibility: (Boolean) -> Unit,
    private val navController: Q_2,
    private val loginState: LoginState,
) : o_2<l_2, j_2, P0.l_2?, Int, Unit> {

    override fun invoke(
        animatedContentScope: l_2,
        navBackStackEntry: j_2,
        composer: P0.l_2?,
        index: Int
    ) {

        // The lambda copies the captured baseUIState, clearing fullscreenLoader and setting a
        // white background, and hands the result to setBaseUIState; all other fields keep their
        // captured values.
        O_2.e(baseUIState.statusBarColor, baseUIState.bottomNavigationVisibility, {
            setBaseUIState(
                baseUIState.copy(
                    fullscreenLoader = false,
                    baseBackgroundColor = aiWhite,
                ),
            )
        }, composer)

        MyTripInteractor(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            setBaseUIState = setBaseUIState,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            navController = navController,
            callerScreen = loginState,
        )
    }
}
