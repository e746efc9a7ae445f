/*
 * Shows BoardingPassUIInteractor as a navigation destination, as a four-argument function taking a
 * composer. It passes the status bar color, the bottom navigation visibility and a state-reset
 * lambda to O_2.e. It then renders the interactor with the shared base UI state, both state
 * callbacks and the NavHostController.
 */
package com.solvotia.airindia.ui.ui

import kotlin.jvm.functions.Function4 as o_2
import androidx.compose.runtime.EffectsKt as O_2
import com.solvotia.airindia.ui.features.boardingpass.presentation.BoardingPassUIInteractor
import com.solvotia.airindia.ui.ui.theme.aiWhite
import androidx.compose.animation.AnimatedContentScope as l_2
import androidx.navigation.NavHostController as Q_2
import androidx.navigation.NavBackStackEntry as j_2

internal class BaseUIKtAINavHost128(
    private val baseUIState: BaseUIState,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val baseUIComponentsVisibility: (Boolean) -> Unit,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val navController: Q_2,
) : o_2<l_2, j_2, P0.l_2?, Int, Unit> {

    override fun invoke(
        animatedContentScope: l_2,
        navBackStackEntry: j_2,
        composer: P0.l_2?,
        index: Int
    ) {


        O_2.e(baseUIState.statusBarColor, baseUIState.bottomNavigationVisibility, {
            // Unlike the other destinations, the reset copy goes to updateBaseUIState rather than
            // setBaseUIState; the copy still keeps every captured field except fullscreenLoader
            // and baseBackgroundColor.
            updateBaseUIState(
                baseUIState.copy(
                    fullscreenLoader = false,
                    baseBackgroundColor = aiWhite,
                ),
            )
        }, composer)

        // isUpcomingScreen is always true for this route, whatever the caller.
        BoardingPassUIInteractor(
            setBaseUIState = setBaseUIState,
            isUpcomingScreen = true,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            updateBaseUIState = updateBaseUIState,
            baseUIState = baseUIState,
            navController = navController,
        )
    }
}
