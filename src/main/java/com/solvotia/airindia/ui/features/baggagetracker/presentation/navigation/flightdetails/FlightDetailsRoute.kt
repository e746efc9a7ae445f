/*
 * Registers the navigation destination for the flight-details confirmation step of baggage
 * tracking. It scopes the view model to the parent graph's back-stack entry when one exists, so
 * every screen in that graph shares one view model and its state. The screen's UI state comes from
 * that view model, and the screen's callbacks write back to it. Confirming builds a tag-based
 * request and navigates to the tracking details once the view model reports a tag group id.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.flightdetails

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvotia.airindia.ui.core.helper.DateUtils
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerRequest
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.flightdetails.destination.BaggageTrackerFlightDetailsDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailstag.destination.gotoBaggageTrackerTrackingDetailsTag
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerViewModel
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.FlightDetailsConfirmationScreen
import com.solvotia.airindia.ui.ui.BaseUIState

fun NavGraphBuilder.baggageTrackerFlightDetailsRoute(
    navController: NavController,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
) {
    composable(
        BaggageTrackerFlightDetailsDestination.route,
        BaggageTrackerFlightDetailsDestination.arguments
    ) { backStackEntry ->
        // Share the view model with the parent graph's entry when there is one
        val parentRoute = backStackEntry.destination.parent?.route
        // Without a parent route, the view model is scoped to this entry alone, so its state is
        // not shared with sibling screens.
        val viewModel: BaggageTrackerViewModel =
            if (parentRoute == null) {
                hiltViewModel()
            } else {
                val parentEntry =
                    remember(backStackEntry) {
                        // Keyed on the entry so the lookup runs once per entry rather than on
                        // every recomposition; getBackStackEntry throws if that route is not on
                        // the back stack.
                        navController.getBackStackEntry(parentRoute)
                    }
                hiltViewModel(parentEntry)
            }
        // Collection pauses while the lifecycle is below STARTED, and the callbacks below read the
        // value from the latest recomposition.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Arguments may be absent, in which case the tag count passed to the screen falls back to
        // 0.
        val args = BaggageTrackerFlightDetailsDestination.parseArguments(backStackEntry)

        FlightDetailsConfirmationScreen(
            baseUIState = baseUIState,
            setBaseUIState = setBaseUIState,
            uiState = uiState,
            updateBaggageTrackerUIState = { uiState -> viewModel.setBaggageTrackerUIState(uiState) },
            onConfirmFlightDetails = { flightNumber ->
                if (uiState.departureDate != null) {
                    // Confirmation is ignored while no departure date is set; the date is
                    // formatted in the local zone, not UTC.
                    val sdt = DateUtils.getDateStringFromMillisecond(
                        milli = uiState.departureDate!!,
                        dateFormat = "yyyy-MM-dd",
                        isUTC = false,
                    )
                    // union returns a Set, so a tag both typed and scanned is sent once, e.g. [A,
                    // B] union [B, C] gives {A, B, C}.
                    val baggageTags = uiState.baggageTagList union uiState.scannedBagTags
                    // Navigation happens only when the view model calls gotoDetailsPage with a tag
                    // group id.
                    viewModel.getBaggageDetails(
                        baggageTrackerRequest = BaggageTrackerRequest.WithTags(
                            baggageTags = baggageTags,
                            carrierCode = "AI",
                            flightNumber = flightNumber,
                            departureDate = sdt,
                        ),
                        gotoDetailsPage = { tagGroupId ->
                            navController.gotoBaggageTrackerTrackingDetailsTag(tagGroupId)
                        },
                    )
                }
            },
            onBackClick = {
                viewModel.clearFlightNumberField()
                navController.popBackStack()
            },
            tagsCount = args?.tagsCount ?: 0,
            onDateSelected = {
                viewModel.setBaggageTrackerUIState(uiState.copy(departureDate = it))
            },
        )
    }
}
