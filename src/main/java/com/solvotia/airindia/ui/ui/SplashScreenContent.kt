/*
 * Renders the splash destination. On first composition it hides the bottom navigation and makes
 * the status bar transparent. On every composition it delegates to SplashScreenUiInteractor with
 * the update callback, the nav controller and the device registration callback.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.features.splash.presentation.SplashScreenUiInteractor
import com.solvotia.airindia.ui.ui.theme.aiTransparent

internal class SplashScreenContent(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val navController: NavHostController,
    private val callRegisterDevice: () -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit

) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Keyed on Unit, so it runs once each time this content enters composition and does not
        // rerun when baseUIState changes.
        LaunchedEffect(Unit) {
            setBaseUIState(baseUIState.copy(bottomNavigationVisibility = false, statusBarColor = aiTransparent))
         }
        // setBaseUIState is not passed down; only updateBaseUIState reaches the interactor.
        SplashScreenUiInteractor(
            baseUIState = baseUIState,
            updateBaseUIState = updateBaseUIState,
            navController = navController,
            callRegisterDevice = callRegisterDevice
        )
    }
}
