/*
 * Renders the my-trip destination. It first adjusts the shared base UI state for this screen and
 * then hands the state, both setters, the visibility callback, the nav controller, the login state
 * and any pending string notification data to MyTripInteractor. State comes in through baseUIState
 * and goes back out only through the setter callbacks.
 */
package com.solvotia.airindia.ui.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solvotia.airindia.ui.ui.theme.aiWhite
import app.mytrip.interactor.MyTripInteractor

internal class AINavHostLambda10(
    private val baseUIState: BaseUIState,
    private val setBaseUIState: Function1<BaseUIState, Unit>,
    private val updateBaseUIState: Function1<BaseUIState, Unit>,
    private val baseUIComponentsVisibility: Function1<Boolean, Unit>,
    private val navController: NavHostController,
    private val loginState: LoginState
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {

        // Keyed on the two fields it writes, so once they hold true and white the effect does not
        // relaunch.
        LaunchedEffect(baseUIState.statusBarColor, baseUIState.bottomNavigationVisibility) {
            setBaseUIState(baseUIState.copy(
                bottomNavigationVisibility = true,
                statusBarColor = aiWhite,
                data = if ((baseUIState.data as? String).isNullOrBlank()) baseUIState.data else null
            ))
        }
        // Read before the clearing below, so the current value still reaches MyTripInteractor in
        // this composition.
        val data = baseUIState.data
        val myTripNotificationData = data as? String
        // Pending notification data is handed on once, then cleared from the state
        if (!myTripNotificationData.isNullOrBlank()) {
            val updated = baseUIState.copy(
                data = null
            )
            setBaseUIState(updated)
        }
        // myTripNotificationData is null when data is absent or not a String, so the interactor
        // only ever receives string payloads.
        MyTripInteractor(
            baseUIState,
            updateBaseUIState,
            setBaseUIState,
            baseUIComponentsVisibility,
            navController,
            myTripNotificationData = myTripNotificationData,
            loginState = loginState
        )
    }
}
