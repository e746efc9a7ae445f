/*
 * Shows the loyalty screen as a navigation destination by passing every constructor value straight
 * on to LoyaltyUIInteractor, with the top app bar turned on. Unlike the other screen destinations
 * in this set, it launches no effect of its own on the status bar or bottom navigation.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.features.loyalty.presentaion.LoyaltyUIInteractor
import kotlin.jvm.internal.Lambda
import androidx.compose.animation.AnimatedContentScope as l_2

class AINavHost40(
    private val baseUIState: BaseUIState,
    private val setBaseUIState: (BaseUIState) -> Unit,
    private val updateBaseUIState: (BaseUIState) -> Unit,
    private val navController: NavHostController,
    private val baseUIComponentsVisibility: (Boolean) -> Unit,
    private val loginState: LoginState,
    private val updateStatusBarColor: (Boolean) -> Unit,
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
        // Neither the animated scope nor the back-stack entry is read, so route arguments never
        // reach the interactor from here. The login state and updateStatusBarColor are passed
        // along unchanged.
        LoyaltyUIInteractor(
            baseUIState = baseUIState,
            setBaseUIState = setBaseUIState,
            updateBaseUIState = updateBaseUIState,
            navController = navController,
            baseUIComponentsVisibility = baseUIComponentsVisibility,
            shouldShowTopAppBar = true,
            loginState = loginState,
            updateStatusBarColor = updateStatusBarColor

        )
    }
}
