/*
 * Adds the manage booking landing destination to a navigation graph and connects
 * ManageBookingScreen to ManageBookingViewModel and the NavController. The view model's state
 * flows down into the screen, and the screen's input callbacks write back into the view model. On
 * submit, a coroutine retrieves the trip and converts the lookup result into an error kind. That
 * kind either shows a toast or records the selected trip and opens the web view.
 */
package com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingbase

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.features.managebooking.presentation.ManageBookingScreen
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingAeyeScanner.destination.goToAeyeScanner
import com.solvotia.airindia.ui.features.managebooking.presentation.navigation.managebookingwebview.destination.goToManageBookingWebViewScreen
import com.solvotia.airindia.ui.features.managebooking.presentation.viewmodels.ManageBookingViewModel
import app.util.showToast
import lookup.TripLookupResult
import kotlinx.coroutines.launch
import loader.renderSection
import retrieval.MbRetrieveError

fun NavGraphBuilder.manageBookingBaseRoute(
    navController: NavController,
) {
    // The route string is fixed here, so callers must navigate with exactly this string.
    composable(route = "manage_booking/manage_booking_landing_screen") { navBackStackEntry ->
        // Share the view model with the parent graph entry when there is one
        val navGraphRoute = navBackStackEntry.destination.parent?.route
        // When the destination sits in a nested graph, the view model is scoped to the parent
        // graph's back stack entry instead of this screen's entry. Its state then lasts as long as
        // that entry.
        val manageBookingViewModel = if (navGraphRoute == null) {
            hiltViewModel<ManageBookingViewModel>()
        } else {
            // Keyed on the entry, so the back stack lookup runs once per entry rather than on
            // every recomposition. getBackStackEntry throws if the parent route is not on the back
            // stack.
            val parentEntry = remember(navBackStackEntry) {
                navController.getBackStackEntry(navGraphRoute)
            }
            hiltViewModel<ManageBookingViewModel>(parentEntry)
        }

        // Collection pauses while the lifecycle is below STARTED. Reads through the delegate
        // trigger recomposition when the state changes.
        val manageBookingState by manageBookingViewModel.manageBookingState.collectAsStateWithLifecycle()

        val context = LocalContext.current

        // Show common loader if isLoading state is true
        if (manageBookingState.isLoading) renderSection(true) {}

        // Coroutines launched here are cancelled when this destination leaves composition, so an
        // in-flight retrieval stops with it.
        val coroutineScope = rememberCoroutineScope()
        ManageBookingScreen(
            manageBookingSubmitClick = { pnr, lastName, webTitle ->
                coroutineScope.launch {
                    // Suspends until retrieval finishes, then branches on the mapped result. For
                    // example, any result other than SUCCESS maps to MBBOOKING and shows the
                    // booking toast.
                    when (manageBookingViewModel.retrieveTripDetailsAndUpdateUI(pnr, lastName).toMbRetrieveError()) {
                        MbRetrieveError.CHECKIN -> {
                            context.showToast(R.string.toast_mb_retrieve_error_checkin)
                        }
                        MbRetrieveError.CHECKINSTATUS,
                        MbRetrieveError.GENERATEJWT -> {
                            context.showToast(R.string.toast_mb_retrieve_error_generate_checkin_status)
                        }

                        MbRetrieveError.MBBOOKING -> {
                            context.showToast(R.string.toast_mb_retrieve_error_booking)
                        }

                        MbRetrieveError.MBGENERATEJWT -> {
                            context.showToast(R.string.toast_mb_retrieve_error_generate_retrieve_booking)
                        }

                        // The selection is stored before navigating. Note that the web view call
                        // takes webTitle before lastName, unlike the callback's order.
                        MbRetrieveError.NONE -> {
                            manageBookingViewModel.selectedTripDataToManage(pnr, lastName)
                            navController.goToManageBookingWebViewScreen(pnr, webTitle, lastName)
                        }
                    }
                }
            },
            goToManageBookingWebViewScreen = { pnr, lastName, webTitle ->
                manageBookingViewModel.selectedTripDataToManage(pnr, lastName)
                navController.goToManageBookingWebViewScreen(pnr, webTitle, lastName)
            },
            updatePnrNumberState = { pnrNumber ->
                manageBookingViewModel.setPnrNumberState(pnrNumber)
            },
            updateLastNameState = { lastName ->
                manageBookingViewModel.setLastNameState(lastName)
            },
            updatePagerState = { value ->
                manageBookingViewModel.setPagerState(value)
            },
            onAeyeVisionClick = {
                navController.goToAeyeScanner()
            },
            backPressed = {
                navController.navigateUp()
            },
            manageBookingState,
            {
                // This lambda and the two after it are passed by position after
                // manageBookingState, so their order must match ManageBookingScreen's parameter
                // list.
                manageBookingViewModel.updateTripState()
            },
            {
                manageBookingViewModel.selectedTripDataToManage(null, null)
            },
            { referenceNumber, lastName ->
                coroutineScope.launch {
                    // The lookup result is discarded here, so this path shows no toast and never
                    // navigates.
                    manageBookingViewModel.retrieveTripDetailsAndUpdateUI(referenceNumber, lastName)
                }
            })
    }
}

// Only a found upcoming trip opens manage booking; any other answer of this version's lookup is a
// booking that can't be retrieved.
private fun TripLookupResult.toMbRetrieveError(): MbRetrieveError =
    if (this == TripLookupResult.SUCCESS) MbRetrieveError.NONE else MbRetrieveError.MBBOOKING
