/*
 * Registers the manage-booking section as a nested navigation graph under the "manage_booking"
 * route. The graph is built from four sub-registrations: the base route, the scanner graph, the
 * walkthrough and the web view. The host's base UI state and its callbacks are passed down only to
 * the sub-routes that take them.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingAeyeScanner.manageBookingAeyeScannerGraph
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingaeyewalkthrough.manageBookingAEyeWalkThrough
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingbase.manageBookingBaseRoute
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingwebview.manageBookingWebViewRoute
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.LoginState

fun NavGraphBuilder.manageBookingNavigation(
    navController : NavController,
    baseUIState : BaseUIState,
    updateBaseUIState : (BaseUIState) -> Unit,
    setBaseUIState : (BaseUIState) -> Unit,
    baseUIComponentsVisibility : (Boolean) -> Unit,
    loginState : LoginState
){
    // The start destination string must match a route registered by one of the calls inside this
    // block. Navigating to "manage_booking" opens that destination.
    navigation(startDestination = "manage_booking/manage_booking_landing_screen", route = "manage_booking") {
        manageBookingBaseRoute(navController)
        manageBookingAeyeScannerGraph(navController, baseUIState, setBaseUIState)
        manageBookingAEyeWalkThrough(navController, baseUIState, setBaseUIState)
        // Of the four sub-registrations, only the web view route also receives updateBaseUIState
        // and baseUIComponentsVisibility.
        manageBookingWebViewRoute(navController, baseUIState, setBaseUIState, updateBaseUIState ,baseUIComponentsVisibility)
    }
}
