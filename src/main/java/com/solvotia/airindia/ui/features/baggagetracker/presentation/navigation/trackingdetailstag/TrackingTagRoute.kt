/*
 * Registers the navigation destination that shows the baggage tag listing for one tag group. When
 * the route is entered, the back-stack arguments are parsed and checked first; if they fail,
 * navigation moves to the no-data screen. Otherwise a view model is created for the tag group id,
 * its UI state is collected with lifecycle awareness, and it is initialized once per id. The
 * listing screen then receives that state, the caller's shared base UI state, and callbacks that
 * point back to the view model and the nav controller.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailstag

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.nodatafound.destination.replaceWithBaggageTrackerNoDataFound
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailstag.destination.BaggageTrackerTrackingDetailsTagDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailstag.destination.isValid
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerListingScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerTagListingViewModel
import com.solvotia.airindia.ui.ui.BaseUIState

// ─────────────────────────────────────────────────────────────────────────────
//  NavGraphBuilder extension
// ─────────────────────────────────────────────────────────────────────────────

fun NavGraphBuilder.baggageTrackerTrackingDetailsTagRoute(
    navController: NavController,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit
) {
    // Route and argument declarations both come from the destination object, so the route pattern
    // and the parser read by parseArguments stay in step.
    composable(
        route = BaggageTrackerTrackingDetailsTagDestination.route,
        arguments = BaggageTrackerTrackingDetailsTagDestination.arguments
    ) { backStackEntry ->
        val args = BaggageTrackerTrackingDetailsTagDestination.parseArguments(backStackEntry)

        // Missing or invalid arguments, or no tag group id: show the no-data screen instead
        if (args == null || !args.isValid() || args.tagGroupId.isNullOrBlank()) {
            navController.replaceWithBaggageTrackerNoDataFound()
            // The early return keeps the view model and screen from being built from null, invalid
            // or blank arguments.
            return@composable
        }

        // The factory receives the tag group id, which the blank check above guarantees is present
        // and non-blank.
        val viewModel = hiltViewModel<
                BaggageTrackerTagListingViewModel,
                BaggageTrackerTagListingViewModel.Factory
                > { factory ->
            factory.create(tagGroupId = args.tagGroupId)
        }
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on the tag group id, so initialize runs on first composition and again only when
        // the id changes, not on every recomposition.
        LaunchedEffect(args.tagGroupId) { viewModel.initialize() }

        BaggageTrackerListingScreen(
            setBaseUIState = setBaseUIState,
            baseUIState = baseUIState,
            uiState = uiState,
            onBackClick = { navController.navigateUp() },
            onRefreshCall = { bagTagDetailsRequest, fetchDetailsFromNetwork ->
                if (fetchDetailsFromNetwork)
                    viewModel.getTagGroupTagDetails(
                        request = bagTagDetailsRequest,
                        true
                    )
            },
            setBaggageTrackerUIState = viewModel::setState,
            startListeningRoutes = { tagId, disableItem ->

            },
            stopListeningRoutes = {

            },
            data = uiState.data,
            isFromDeepLink = false
        )
    }
}
