/*
 * Renders the add-baggage landing view: a white segmented tab bar, an optional notice when Google
 * Play services are unavailable, then one of two tab bodies. The selected tab is hoisted: the
 * index comes from the caller, and tab clicks are only reported back through onBagTagOrPnrChanged
 * and onTabIndexChanged. The view therefore switches tabs only after the caller passes the new
 * index back in. Index 0 shows the bag-tag screen with the scanner, upload and manual-entry
 * callbacks; any other index shows the PNR search with the UI state, its updater and
 * onProceedThroughPnrFlow.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.ui.R
import com.solvotia.airindia.ui.features.baggagetracker.core.helpers.BaggageTrackerAddBaggageTabHeadings
import com.solvotia.airindia.ui.features.baggagetracker.core.helpers.getTitle
import com.solvotia.airindia.ui.features.baggagetracker.presentation.components.SegmentTabBar
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens.BagTagTabScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens.BaggageSearchByPnrScreen
import com.solvotia.airindia.ui.features.baggagetracker.presentation.state.BaggageTrackerUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.AiLightBlue500
import com.solvotia.airindia.ui.ui.theme.AiTextBody
import com.solvotia.airindia.ui.ui.theme.AiTextDefault
import com.solvotia.airindia.ui.ui.theme.AiTransparent
import com.solvotia.airindia.ui.ui.theme.AiWhite

/**
 * selectedTabIndex defaults to 0, so a caller that omits it always shows the bag-tag body; the
 * caller must feed the index from onTabIndexChanged back in for the selection to move.
 */
@Composable
fun AddBagsDetailsScreen(
    updateBaggageTrackerUIState: (BaggageTrackerUIState) -> Unit,
    uiState: BaggageTrackerUIState,
    onBagTagOrPnrChanged: (Boolean) -> Unit,
    isGooglePlayServiceAvailable: Boolean,
    openScanner: () -> Unit,
    addBagTagManuallySelected: () -> Unit,
    uploadFromDeviceSelected: () -> Unit,
    onProceedThroughPnrFlow: (String, String) -> Unit,
    selectedTabIndex: Int = 0,
    onTabIndexChanged: (Int) -> Unit,
) {
    // Read here because getTitle needs a Context to resolve each tab heading's label inside the
    // SegmentTabBar lambda.
    val context = LocalContext.current
    // Full-width column tinted with the default text color at 8% alpha, against which the white
    // tab bar box stands out.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AiTextDefault.copy(alpha = 0.08f)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier =
                Modifier
                    .background(AiWhite)
                    .padding(
                        horizontal = 24.dp,
                        vertical = 12.dp,
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Remembered with both callbacks as keys, so SegmentTabBar gets the same lambda across
            // recompositions until either callback changes. The Boolean is true only for the
            // BAGTAG heading; picking any other heading reports false.
            val onTabSelected =
                remember(onBagTagOrPnrChanged, onTabIndexChanged) {
                    { selected: BaggageTrackerAddBaggageTabHeadings, index: Int ->
                        onBagTagOrPnrChanged(selected == BaggageTrackerAddBaggageTabHeadings.BAGTAG)
                        // Runs after the bag-tag flag is reported; the tab body below changes only
                        // when this index returns as selectedTabIndex.
                        onTabIndexChanged(index)
                    }
                }

            // Tabs are every entry of BaggageTrackerAddBaggageTabHeadings in declaration order, so
            // the reported index is the entry's position, and the branch below treats position 0
            // as the bag-tag tab.
            SegmentTabBar(
                values = BaggageTrackerAddBaggageTabHeadings.entries.toTypedArray(),
                getTitle = { it.getTitle(context) },
                selectedIndex = selectedTabIndex,
                onItemChanged = onTabSelected,
            )
        }

        // The notice appears only when Google Play services are unavailable and sits between the
        // tab bar and the tab body.
        if (!isGooglePlayServiceAvailable) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(AiTransparent)
                        .padding(
                            start = 24.dp,
                            top = 8.dp,
                        ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 0.1 and 0.9 split the row between the icon and the message; the icon has
                // a null content description.
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = null,
                    tint = AiLightBlue500,
                    modifier = Modifier.weight(0.1f),
                )
                Text(
                    text = stringResource(R.string.camera_not_supported_message),
                    color = AiTextBody,
                    style = AITypography.current.subTitleSN,
                    modifier = Modifier.weight(0.9f),
                )
            }
        }
        // Any index other than 0 falls through to the PNR search, so an added third heading would
        // also show that screen.
        if (selectedTabIndex == 0) {
            // Receives the Play services flag along with the three entry-method callbacks.
            BagTagTabScreen(
                isGooglePlayServiceAvailable = isGooglePlayServiceAvailable,
                openScanner = openScanner,
                uploadFromDeviceSelected = uploadFromDeviceSelected,
                addBagTagManuallySelected = addBagTagManuallySelected,
            )
        } else {
            // Receives the shared UI state and its updater, so edits made in the PNR search are
            // sent back to the caller rather than kept in this screen.
            BaggageSearchByPnrScreen(
                updateBaggageTrackerUIState = updateBaggageTrackerUIState,
                uiState = uiState,
                onProceedThroughPnrFlow = onProceedThroughPnrFlow,
            )
        }
    }
}
