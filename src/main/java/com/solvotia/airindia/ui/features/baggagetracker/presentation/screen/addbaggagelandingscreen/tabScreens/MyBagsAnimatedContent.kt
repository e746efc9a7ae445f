/*
 * Decides what the my-bags tab shows inside an AnimatedContent block: a full-size no-results view
 * when the list is empty, otherwise the bags content built from the collected state. Item clicks
 * are routed by data type, so PNR entries open PNR tracking details and tag entries open tag
 * tracking details. Delete and filter-chip events go to the view model.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.id
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.BaggageNoResultsFound
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailspnr.destination.gotoBaggageTrackerTrackingDetailsPnr
import com.solvotia.airindia.ui.features.baggagetracker.presentation.navigation.trackingdetailstag.destination.gotoBaggageTrackerTrackingDetailsTag
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsState
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsViewModel

/**
 * Purpose - A lambda class to show either the no results view or the my bags content in AnimatedContent
 *
 * @param uiStateDelegate the collected [BaggageTrackerMyBagsState]
 * @param navController the navController used to open the tracking details
 * @param viewModel the [BaggageTrackerMyBagsViewModel] that handles the delete and filter events
 *
 **/
internal class MyBagsAnimatedContent(
    private val uiStateDelegate: State<BaggageTrackerMyBagsState>,
    private val navController: NavController,
    private val viewModel: BaggageTrackerMyBagsViewModel
) {
    /**
     * The operator form lets callers invoke an instance like a composable, for example
     * myBagsAnimatedContent(scope, isEmpty).
     */
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        isEmpty: Boolean,
    ) {
        // Only isEmpty picks the branch, so the caller decides emptiness before calling.
        when (isEmpty) {
            true -> {
                BaggageNoResultsFound(
                    modifier = Modifier.fillMaxSize(),
                )
            }

            else -> {
                // Reading uiStateDelegate.value during composition ties this call to the state, so
                // a new state recomposes the content with the latest list.
                MyBagsContent(
                    uiState = uiStateDelegate.value,
                    onBaggageItemClick = { baggageTrackerUIData ->
                        when(baggageTrackerUIData) {
                            is BaggageTrackerUIData.PnrData -> {
                                // A click on a PNR entry does nothing unless both values have
                                // non-whitespace text. For example, a last name of "  " is blank,
                                // so no navigation happens.
                                if (!baggageTrackerUIData.pnrNumber.isBlank() && !baggageTrackerUIData.lastName.isBlank()) {
                                    // isFromMyTrip is false because the entry comes from this tab.
                                    // boundId comes from the id extension on the UI data.
                                    navController.gotoBaggageTrackerTrackingDetailsPnr(
                                        pnr = baggageTrackerUIData.pnrNumber,
                                        lastname = baggageTrackerUIData.lastName,
                                        isFromMyTrip = false,
                                        boundId = baggageTrackerUIData.id
                                    )
                                }
                            }
                            is BaggageTrackerUIData.TagData -> {
                                // Tag entries need only their id, passed as the tag group id.
                                navController.gotoBaggageTrackerTrackingDetailsTag(
                                    tagGroupId = baggageTrackerUIData.id
                                )
                            }
                        }
                    },
                    onDeleteMyBagsCardRequest = {
                        viewModel.onDeleteMyBagsCardRequest(it)
                    },
                    onFilterChipClick = {
                        viewModel.onFilterChipClick(it)
                    }
                )
            }
        }
    }
}
