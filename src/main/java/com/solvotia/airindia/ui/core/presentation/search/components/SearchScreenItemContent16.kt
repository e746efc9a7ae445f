/*
 * Produces one airport row for a lazy search list, in the same way as SearchScreenItemContent12
 * but with the SearchScreenItem…10 handler classes. The row index selects an AirportDetails from
 * items, which is styled from the theme and handed to SearchListItem. Selection and favourite
 * actions are routed back through the two captured callbacks. Group handling depends on the item's
 * isGroup flag and on whether a UI state is present.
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
 * The rows come from items, while the last-row check uses searchListCopy.element, which is read
 * again each time a row is composed. If uiState is null, airport groups are not shown.
 */
class SearchScreenItemContent16(
        private val items: List<AirportDetails>,
        private val searchListCopy: Ref.ObjectRef<List<AirportDetails>>,
        private val uiState: CoreUIState?,
        private val selectedItemCallback: (AirportDetails) -> Unit,
        private val onFavouriteStatusUpdated: (AirportDetails) -> Unit
) : Lambda<Unit>(4) {
  // Renders one airport row; the divider is hidden after the last entry of the list.
  @Composable
  operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
    // Throws for an index outside items, so the caller's item count must match this list.
    val item: AirportDetails = items[index]

    // showDivider is false only where the item's first index in searchListCopy equals size - 1.
    // With 4 entries, the item at index 3 has no divider. An item not found (-1) keeps its
    // divider, except in an empty list, where both sides are -1. The click wrapper is recreated
    // with the item on each composition. The selected and favourite-update wrappers are remembered
    // per callback. A null isGroup counts as false for both the group and selected flags.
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
        onItemClicked = SearchScreenItemClick10(selectedItemCallback, item),

        onItemSelected = remember(selectedItemCallback) { SearchScreenItemSelected10(selectedItemCallback) },

        onFavouriteStatusUpdated = remember(onFavouriteStatusUpdated) { SearchScreenItemFavourite10(onFavouriteStatusUpdated) },

        showDivider = (searchListCopy.element.size - 1) != searchListCopy.element.indexOf(item),

        isGroupAirport = item.isGroup?:false,
        isFavourite = item.isFavourite,

        onFavouriteClicked = SearchScreenItemFavouriteToggle10(onFavouriteStatusUpdated, item),

        childAirports = item.childAirports,

        showAirportGroups = if(uiState==null)false else !uiState.isStarAllianceAirportDetails(),

        isAirportSelected = item.isGroup?:false
    )
  }
}
