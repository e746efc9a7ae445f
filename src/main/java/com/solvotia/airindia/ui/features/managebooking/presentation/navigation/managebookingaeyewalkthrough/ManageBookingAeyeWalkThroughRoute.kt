/*
 * Registers the walkthrough route in the navigation graph and shows AEyeLogo there, passing it the
 * shared UI state and its setter.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingaeyewalkthrough

import app.syrirex.components.AEyeLogo
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvotia.airindia.ui.ui.BaseUIState
import com.solvotia.airindia.ui.ui.theme.aiTransparent

fun NavGraphBuilder.manageBookingAEyeWalkThrough(
    navController: NavController,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit
) {
    // This route string must match the one gotToAeyeWalkThrough navigates to.
    composable(route = "manage_booking/manage_booking_a_eye_walkthrough") {
        // On back, a copy of the captured state brings back the toolbar and sets a transparent
        // status bar before this entry is popped.
        AEyeLogo(
            baseUIState,
            setBaseUIState,
            onBackPressed = {

                setBaseUIState(
                    baseUIState.copy(
                        toolbarVisibility = true,
                        statusBarColor = aiTransparent,

                    )
                )
                navController.popBackStack()
            }
        )

    }
}
