/*
 * Builds the my-bags lazy-list content from two lists in uiState: trip bags first, then recent
 * bags. Each section gets its own pinned header and is added only when its list is non-empty. Both
 * sections build cards the same way and share the same two callbacks, so the caller can't tell
 * which section a click or delete came from. A delete only writes its request into
 * showDeleteConfirmDialogWithData for the caller to handle.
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
internal fun LazyListScope.MyBagsLazyColumnContent(
    uiState: BaggageTrackerMyBagsState,
    onBaggageItemClick: (BaggageTrackerUIData) -> Unit,
    showDeleteConfirmDialogWithData: MutableState<BaggageTrackerMyBagsCardDeleteRequest?>,
) {
    // If both lists are empty, this function adds no headers or rows at all.
    if (uiState.myBaggageFromMyTripList.isNotEmpty()) {
        // The sticky header stays pinned while this section's cards scroll. When the recent
        // section follows, its header pushes this one off the top once the trip cards have
        // scrolled past.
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
        // No key is given, so cards are tracked by position. Each slot remembers its delete lambda
        // once instead of building a new one on each recomposition.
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
            // The empty Spacer gets 8.dp of height from 4.dp of padding above and below, which
            // separates consecutive cards.
            Spacer(modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp))
        }
    }
    // The order of these two blocks sets the order on screen, so recent bags always come below
    // trip bags.
    if (uiState.myBaggageRecentList.isNotEmpty()) {
        stickyHeader {
            AirIndiaText(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = AirIndiaColors.Colors.backgroundGrayLight),
                text = RKeys.text_baggage_tracker_my_bags_recent,
                style = AirIndiaTextStyle.standardBody.copy(fontSize = 14.sp, fontWeight = FontWeight.W600),
                color = AirIndiaColors.Colors.blue0,
                roundedStyle = RoundedStyle(itemHorizontalPadding = 16),
                needRTL = false
            )
        }
        // This repeats the trip section's card, delete wiring and spacer; only the list and the
        // header text differ. A layout change made to one section has to be copied to the other to
        // keep them alike.
        items(uiState.myBaggageRecentList) {
            MyBaggageItem(
                data = it,
                onBaggageItemClick = onBaggageItemClick,
                onBaggageItemDeleteClick = remember {
                    { deleteRequest: BaggageTrackerMyBagsCardDeleteRequest ->
                        showDeleteConfirmDialogWithData.value = deleteRequest
                    }
                }
            )
            Spacer(modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp))
        }
    }
}
