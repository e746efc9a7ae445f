/*
 * Builds the composable body for one row of an airport search list. The row index picks an
 * AirportDetails from items, and that item is passed to SearchListItem with fixed theme text
 * styles and colours. The row's click and favourite handlers wrap the two callbacks captured by
 * the constructor. The divider and group flags are worked out on every call from the item's
 * fields, the captured list holder and the optional UI state.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.presentation.CoreUIState
import com.solvotia.airindia.ui.ui.theme.AICustomTypography
import com.solvotia.airindia.ui.ui.theme.aITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiRed61
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * items is read by row index, but the divider check reads searchListCopy.element each time the row
 * is composed, so it follows whichever list that holder points to at that moment. A null uiState
 * turns group display off.
 */
class SearchScreenItemContent12(
        private val items: List<AirportDetails>,
        private val searchListCopy: Ref.ObjectRef<List<AirportDetails>>,
        private val uiState: CoreUIState?,
        private val selectedItemCallback: (AirportDetails) -> Unit,
        private val onFavouriteStatusUpdated: (AirportDetails) -> Unit
) : Lambda<Unit>(4) {
  // Renders one airport row; the divider is hidden after the last entry of the list.
  @Composable
  operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
    // index must lie inside items; an index past its end throws instead of giving an empty row.
    val item: AirportDetails = items[index]

    // The divider test compares the item's first position in searchListCopy with that list's last
    // index. In a 3-entry list the item at position 2 gets no divider, and items at 0 or 1 get
    // one. An item missing from the list (indexOf gives -1) still gets one, unless the list is
    // empty, since then -1 equals -1. onItemClicked is built anew with the current item on every
    // composition. The other two wrappers are remembered until their callback changes.
    // showAirportGroups is true only when uiState is present and isStarAllianceAirportDetails() is
    // false.
    SearchListItem(

        title = item.textIcon,

        titleLabel = item.headerText,

        subTitle = item.descriptionText,

        titleTextStyle = (aITypography.current as AICustomTypography).subtitle_m,

        titleLabelTextStyle = (aITypography.current as AICustomTypography).subtitle1_n_regular,

        subTitleTextStyle = (aITypography.current as AICustomTypography).bodyMedium,

        titleTextColor = aiRed61,

        titleLabelTextColor = aiDark,

        subTitleTextColor = aiGrey49,

        dividerColor = aiGrey10,

        rippleColor = aiWhite,
        onItemClicked = SearchScreenItemClick8(selectedItemCallback, item),

        onItemSelected = remember(selectedItemCallback) { SearchScreenItemSelected8(selectedItemCallback) },

        onFavouriteStatusUpdated = remember(onFavouriteStatusUpdated) { SearchScreenItemFavourite8(onFavouriteStatusUpdated) },

        showDivider = (searchListCopy.element.size - 1) != searchListCopy.element.indexOf(item),

        isGroupAirport = item.isGroup?:false,
        isFavourite = item.isFavourite,

        onFavouriteClicked = SearchScreenItemFavouriteToggle8(onFavouriteStatusUpdated, item),

        childAirports = item.childAirports,

        showAirportGroups = if(uiState==null)false else !uiState.isStarAllianceAirportDetails(),

        isAirportSelected = item.isGroup?:false
    )
  }
}
