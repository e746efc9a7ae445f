/*
 * Shows the onboarding screen as a navigation destination, after setting the shared UI state to
 * hide bottom navigation and use a transparent status bar. The constructor holds the state, its
 * two update callbacks, the nav controller and a device-registration callback. Invoke passes
 * everything except setBaseUIState to OnBoardingUIInteractor. This class never calls
 * callRegisterDevice itself and only hands it on.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.features.onboarding.presentation.OnBoardingUIInteractor
import com.solvotia.airindia.ui.ui.theme.aiTransparent
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentScope as l_2

class AINavHost42(
    private val baseUIState: BaseUIState,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val navController: NavHostController,
    private val callRegisterDevice: () -> Unit,
    private val setBaseUIState: (BaseUIState) -> Unit,
) :
    Lambda<Unit>(
        4
    ),
    @Composable (l_2, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: l_2,
        it: NavBackStackEntry
    ) {

        // Whenever the status bar colour or bottom navigation visibility changes,
        // hide the bottom navigation and make the status bar transparent.
        LaunchedEffect(
            baseUIState.statusBarColor,
            baseUIState.bottomNavigationVisibility
        ) {
            // The copy keeps every other field of the state captured at construction. Because the
            // effect is keyed on the two fields it sets, a rerun with those fields already false
            // and transparent only writes the same values again.
            setBaseUIState(
                baseUIState.copy(
                    bottomNavigationVisibility = false,
                    statusBarColor = aiTransparent
                )
            )
        }
        OnBoardingUIInteractor(
            updateBaseUIState = updateBaseUIState,
            baseUIState = baseUIState,
            navController = navController,
            callRegisterDevice = callRegisterDevice
        )
    }

}
