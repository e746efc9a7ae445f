/*
 * Renders the loyalty destination by forwarding the shared base UI state, its setter and updater,
 * the nav controller, the visibility callback, the login state and the status-bar callback to
 * LoyaltyUIInteractor. It applies no state change of its own.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyUIInteractor

internal class AINavHostLambda14(

    private val baseUIState: BaseUIState,
    private val setBaseUIState: Function1<BaseUIState, Unit>,
    private val updateBaseUIState: Function1<BaseUIState, Unit>,
    private val navController: NavHostController,
    private val baseUIComponentsVisibility: Function1<Boolean, Unit>,
    private val loginState: LoginState,
    private val updateStatusBarColor: Function1<Boolean, Unit>
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {

        // Arguments are positional, and this interactor takes the setter before the updater, the
        // reverse of the order used for the my-trip and check-in interactors.
        LoyaltyUIInteractor(
            baseUIState,
            setBaseUIState,
            updateBaseUIState,
            navController,
            baseUIComponentsVisibility,
            loginState = loginState,
            updateStatusBarColor = updateStatusBarColor
        )
    }

}
