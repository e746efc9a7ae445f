/*
 * Registers the PNR tracking-details destination in a navigation graph. On each composition its
 * arguments are parsed and checked, falling back to the no-data-found destination on failure;
 * otherwise a ViewModel is obtained for the entry and its collected state drives the listing
 * screen, whose callbacks route back to the ViewModel or NavController.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr

import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.nodatafound.destination.replaceWithBaggageTrackerNoDataFound
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.BaggageTrackerTrackingDetailsPnrDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.isValid
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerListingScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerPNRListingViewModel
import com.solvotia.airindia.ui.ui.BaseUIState

fun NavGraphBuilder.baggageTrackerTrackingDetailsPnrRoute(
    navController: NavController,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
    ) {
    composable(
        route = BaggageTrackerTrackingDetailsPnrDestination.route,
        arguments = BaggageTrackerTrackingDetailsPnrDestination.arguments
    ) { backStackEntry ->
        val args = BaggageTrackerTrackingDetailsPnrDestination.parseArguments(backStackEntry)
        // A null parse result and a failed isValid take the same fallback; returning skips the
        // ViewModel and screen for this composition.
        if (args == null || !args.isValid()) {
            navController.replaceWithBaggageTrackerNoDataFound()
            return@composable
        }
        // Values bind by the args type's component order, so reordering its properties would swap
        // them.
        val (pnr, lastName, isFromMyTrip, boundId) = args
        // The second check smart-casts these local vals to non-null for the factory call;
        // isFromMyTrip is left unchecked.
        if (pnr == null || lastName == null || boundId == null) {
            navController.replaceWithBaggageTrackerNoDataFound()
            return@composable
        }

        // Hilt runs this callback only when first creating the ViewModel for this back stack
        // entry; later recompositions reuse that instance.
        val viewModel: BaggageTrackerPNRListingViewModel =
            hiltViewModel(
                creationCallback = { factory: BaggageTrackerPNRListingViewModel.Factory ->
                    factory.create(
                        pnr,
                        lastName,
                        isFromMyTrip,
                        boundId,
                    )
                },
            )
        // Collection pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        BaggageTrackerListingScreen(
            setBaseUIState = setBaseUIState,
            baseUIState = baseUIState,
            uiState = uiState,
            onBackClick = { navController.popBackStack() },
            onRefreshCall = { bagTagDetailsRequest, isForDB ->
                if (!isForDB) {
                    viewModel.getPnrBagTagDetails(bagTagDetailsRequest, true)
                }
            },
            setBaggageTrackerUIState = viewModel::setState,
            startListeningRoutes = { tagId, isFromMyTrip ->
                viewModel.startListeningRoutesDB(tagId, isFromMyTrip)
            },
            stopListeningRoutes = {
                viewModel.stopListeningRoutesDB()
            },
            data = uiState.data
        )
    }
}
