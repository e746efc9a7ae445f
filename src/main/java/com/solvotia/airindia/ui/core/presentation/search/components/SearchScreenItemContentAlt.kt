/*
 * Renders one airport row of a lazy search list and takes the same inputs as
 * SearchScreenItemContent. It casts the entry at an index to AirportDetails, works out the divider
 * from searchListCopy, and calls SearchListItem with the same styles, colours and callbacks. The
 * only difference is the unnamed boolean after isFavoriteButtonSelected, which here carries the
 * group flag instead of false.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.presentation.CoreUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiDark
import com.solvotia.airindia.ui.ui.theme.aiGrey10
import com.solvotia.airindia.ui.ui.theme.aiGrey49
import com.solvotia.airindia.ui.ui.theme.aiRed61
import com.solvotia.airindia.ui.ui.theme.aiWhite
import kotlin.jvm.internal.Ref

class SearchScreenItemContentAlt(
    private val items: List<Any?>,
    private val searchListCopy: Ref.ObjectRef<List<AirportDetails>>,
    private val uiState: CoreUIState?,
    private val selectedItemCallback: (AirportDetails) -> Unit,
    private val onFavouriteStatusUpdated: (AirportDetails) -> Unit,
) {

    // Content of one row of the lazy airport search list, with the group flag also passed on.
    @Composable
    fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // An entry that is not an AirportDetails throws ClassCastException, and an index outside
        // items throws IndexOutOfBoundsException.
        val item = items[index] as AirportDetails
        // The divider is shown below every item except the last one.
        val isNotLast = searchListCopy.element.size - 1 != searchListCopy.element.indexOf(item)
        // A null uiState makes the null-safe comparison false and hides the favourite icon; a null
        // isGroup is read as false for both group arguments.
        SearchListItem(
            textIcon = item.textIcon,
            headerText = item.headerText,
            descriptionText = item.descriptionText,
            headerStyle = AITypography.current.subtitle_m,
            descriptionStyle = AITypography.current.subtitle1_n_regular,
            textIconStyle = AITypography.current.bodyMedium,
            textIconColor = aiRed61,
            headerColor = aiDark,
            descriptionColor = aiGrey49,
            boxColor = aiGrey10,
            favoriteTextColor = aiWhite,
            itemClick = {
                selectedItemCallback.invoke(
                    item
                )
            },
            null,
            null,
            showDivider = isNotLast,
            isFavoriteButtonSelected = item.isFavourite,
            item.isGroup ?: false,
            favouriteIconClick = { onFavouriteStatusUpdated.invoke(item) },
            null,
            showFavoritesIcon = uiState?.isStarAllianceAirportDetails == false,
            isFavouritepopulated = item.isGroup ?: false
        )
    }
}
