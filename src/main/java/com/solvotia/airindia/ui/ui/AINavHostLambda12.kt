/*
 * Renders the check-in destination. A launched effect hides the bottom navigation and sets a white
 * status bar. CheckInUIInteractor then receives the shared state, both setters, the visibility
 * callback and the nav controller.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.features.checkin.data.models.CheckInDeepLinkData
import com.solvotia.airindia.ui.features.checkin.presentation.CheckInUIInteractor
import com.solvotia.airindia.ui.ui.theme.aiWhite

internal class AINavHostLambda12(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: Function1<BaseUIState, Unit>,
    private val setBaseUIState: Function1<BaseUIState, Unit>,
    private val baseUIComponentsVisibility: Function1<Boolean, Unit>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Keyed on the two fields it writes, so it reruns only if something else changes them.
        LaunchedEffect(baseUIState.statusBarColor, baseUIState.bottomNavigationVisibility) {
            setBaseUIState(
                baseUIState.copy(
                    bottomNavigationVisibility = false,
                    statusBarColor = aiWhite
                )
            )
        }
        CheckInUIInteractor(
            baseUIState,
            updateBaseUIState,
            setBaseUIState,
            baseUIComponentsVisibility,
            baseUIState.data as? CheckInDeepLinkData,
            navController
        )
    }
}
