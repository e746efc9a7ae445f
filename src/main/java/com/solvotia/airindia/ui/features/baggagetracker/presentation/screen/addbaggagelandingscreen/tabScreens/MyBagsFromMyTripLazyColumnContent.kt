/*
 * Adds to a lazy list one pinned header for bags from the user's trips, then one card for each
 * entry of uiState.myBaggageFromMyTripList. A tap on a card goes straight to onBaggageItemClick. A
 * delete tap removes nothing here; it only stores its request in showDeleteConfirmDialogWithData,
 * so the caller that owns that state decides how to confirm and act on it.
 */
package com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.addbaggagelandingscreen.tabScreens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerMyBagsCardDeleteRequest
import com.solvotia.airindia.ui.features.baggagetracker.core.models.ui.BaggageTrackerUIData
import com.solvotia.airindia.ui.features.baggagetracker.presentation.screen.BaggageTrackerMyBagsState

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.MyBagsFromMyTripLazyColumnContent(
    uiState: BaggageTrackerMyBagsState,
    onBaggageItemClick: (BaggageTrackerUIData) -> Unit,
    showDeleteConfirmDialogWithData: MutableState<BaggageTrackerMyBagsCardDeleteRequest?>,
) {
    // The header is added even when the trip list is empty, so it can show with no cards under it.
    // As a sticky header, it stays pinned at the top while this section's cards scroll beneath it.
    stickyHeader {
        AirIndiaText(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AirIndiaColors.Colors.backgroundGrayLight),
            text = RKeys.text_baggage_tracker_my_bags_trip,
            style = AirIndiaTextStyle.standardBody.copy(fontSize = 14.sp, fontWeight = FontWeight.W600),
            color = AirIndiaColors.Colors.blue0,
            roundedStyle = RoundedStyle(itemHorizontalPadding = 16),
            needRTL = false
        )
    }
    // No key is given, so items are tracked by position. Each card remembers its own delete
    // lambda, which is built once per item slot rather than on every recomposition.
    items(uiState.myBaggageFromMyTripList) {
        MyBaggageItem(
            data = it,
            onBaggageItemClick = onBaggageItemClick,
            onBaggageItemDeleteClick = remember {
                { deleteRequest: BaggageTrackerMyBagsCardDeleteRequest ->
                    showDeleteConfirmDialogWithData.value = deleteRequest
                }
            }
        )
        // The Spacer has no size of its own, so 4.dp of padding above and below gives it 8.dp of
        // height between cards.
        Spacer(modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp))
    }
}
