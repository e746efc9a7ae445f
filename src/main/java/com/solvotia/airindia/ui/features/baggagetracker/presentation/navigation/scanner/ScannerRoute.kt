/*
 * Registers the baggage tag scanner destination in a navigation graph and connects its screen to a
 * BaggageTrackerViewModel. The view model is taken from the parent graph's back stack entry when
 * the destination has a parent, so the instance is shared at graph level; otherwise it is scoped
 * to this entry. The UI state flow is collected with lifecycle awareness, and its fields feed the
 * scanner screen. The screen's callbacks write changes back through the view model or pop the back
 * stack. A walkthrough overlay is drawn over the scanner until the intro flag in the UI state is
 * true.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.scanner.destination.BaggageTrackerScannerDestination
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerBarcodeScannerScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerViewModel
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerWalkThroughScreen
import com.solvotia.airindia.ui.ui.BaseUIState

/**
 * Being an extension on NavGraphBuilder lets the caller add this destination inside its own graph
 * block; baseUIState and setBaseUIState are passed through unchanged to the scanner screen.
 */
fun NavGraphBuilder.baggageTrackerScannerRoute(
    navController: NavController,
    baseUIState: BaseUIState,
    setBaseUIState: (BaseUIState) -> Unit,
) {
    composable(
        route = BaggageTrackerScannerDestination.route,
        arguments = BaggageTrackerScannerDestination.arguments
    ) { backStackEntry ->
        val parentRoute = backStackEntry.destination.parent?.route
        val baggageTrackerViewModel: BaggageTrackerViewModel =
            if (parentRoute == null) {
                hiltViewModel()
            } else {
                // Get a reference to the ViewModel scoped to this Graph
                val parentEntry = remember(backStackEntry) {
                    navController.getBackStackEntry(parentRoute)
                }
                hiltViewModel(
                    viewModelStoreOwner = parentEntry
                )
            }

        // Collection pauses while the lifecycle is below STARTED, and each emission recomposes the
        // readers below.
        val baggageTrackerUIState by baggageTrackerViewModel.uiState.collectAsStateWithLifecycle()

        // Box stacks its children, so the walkthrough, declared after the scanner, is drawn on top
        // of it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Close marks the intro as shown before popping. Info clears the flag so the
            // walkthrough appears again. Each copy starts from the state captured in this
            // composition.
            BaggageTrackerBarcodeScannerScreen(
                baseUIState = baseUIState,
                baggageTagList = baggageTrackerUIState.baggageTagList,
                scannedBagTags = baggageTrackerUIState.scannedBagTags,
                initialScannerIntroShown = baggageTrackerUIState.initialScannerIntroShown,
                isGalleryScanFailed = baggageTrackerUIState.isGalleryScanFailed,
                onBarcodeValueScanned = baggageTrackerViewModel::updateBagTagItems,
                deleteScannedBarcode = baggageTrackerViewModel::deleteScannedBarcode,
                onCloseClicked = {
                    baggageTrackerViewModel.initialScannerIntroShown(true)
                    navController.popBackStack()
                },
                onProceedClicked = {
                    navController.popBackStack()
                },
                onInfoClicked = {
                    baggageTrackerViewModel.setBaggageTrackerUIState(
                        baggageTrackerUIState.copy(
                            initialScannerIntroShown = false
                        )
                    )
                },
                setBaseUIState = setBaseUIState,
                setBaggageTrackerUIState = {
                    baggageTrackerViewModel.setBaggageTrackerUIState(
                        baggageTrackerUIState.copy(
                            isGalleryScanFailed = false
                        )
                    )
                }
            )

            if (!baggageTrackerUIState.initialScannerIntroShown) {
                // When the animation finishes, the reported value goes to both
                // initialScannerIntroShown and updateBaggageTrackerUIState. Close only sets the UI
                // state flag to true, which removes this overlay on the next recomposition.
                BaggageTrackerWalkThroughScreen(
                    onAnimationCompleted = {
                        baggageTrackerViewModel.initialScannerIntroShown(it)
                        baggageTrackerViewModel.updateBaggageTrackerUIState(
                            baggageTrackerUIState.copy(initialScannerIntroShown = it)
                        )
                    },
                    onCloseClicked = {
                        baggageTrackerViewModel.updateBaggageTrackerUIState(
                            baggageTrackerUIState.copy(
                                initialScannerIntroShown = true
                            )
                        )
                    }
                )
            }
        }
    }
}
