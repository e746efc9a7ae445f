/*
 * Renders one airport row of a lazy search list. It casts the entry at the given index to
 * AirportDetails and checks it against the current list in searchListCopy to decide whether to
 * show a divider. It then passes the row to SearchListItem with fixed theme styles and colours. A
 * click on the row or on the favourite icon sends that same item back through the matching
 * constructor callback.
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

class SearchScreenItemContent(
    private val items: List<Any?>,
    private val searchListCopy: Ref.ObjectRef<List<AirportDetails>>,
    private val uiState: CoreUIState?,
    private val selectedItemCallback: (AirportDetails) -> Unit,
    private val onFavouriteStatusUpdated: (AirportDetails) -> Unit,
) {

    // Content of one row of the lazy airport search list.
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the entry is not an AirportDetails, and
        // IndexOutOfBoundsException for an index outside items.
        val item = items[index] as AirportDetails
        // The divider is shown below every item except the last one.
        val isNotLast = searchListCopy.element.size - 1 != searchListCopy.element.indexOf(item)
        // The favourite icon shows only when uiState is non-null and its Star Alliance flag is
        // false, so a null uiState hides it; a null isGroup counts as false.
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
            itemClick = { selectedItemCallback(item) },
            null,
            null,
            showDivider = isNotLast,
            isFavoriteButtonSelected = item.isFavourite,
            false,
            favouriteIconClick = { onFavouriteStatusUpdated(item) },
            null,
            showFavoritesIcon = uiState?.isStarAllianceAirportDetails == false,
            isFavouritepopulated = item.isGroup ?: false
        )
    }
}
