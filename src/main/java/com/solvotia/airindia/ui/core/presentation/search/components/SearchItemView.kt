package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.compose.runtime.Composable
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel
import com.solvotia.airindia.ui.core.data.models.searchdata.getChild
import com.solvotia.airindia.ui.core.presentation.CoreUIState

/**
 * One airport row of the search list, with the airports grouped under it (SearchScreen's rows).
 * A null airport draws nothing. The favourite star is hidden for Star Alliance lists and when no
 * favourite handler is given.
 */
@Composable
fun SearchItemView(
    airportDetails: AirportDetails?,
    searchList: List<AirportDetails?>? = null,
    uiState: CoreUIState? = null,
    selectedItemCallback: (SearchModel) -> Unit,
    onFavouriteStatusUpdated: ((String) -> Unit)?
) {
    val searchData = airportDetails ?: return
    SearchListItem(
        leadingText = searchData.airportCode,
        headerText = searchData.headerText,
        descriptionText = searchData.descriptionText,
        onAirportItemClicked = { selectedItemCallback(searchData) },
        onGroupAirportSubItemClicked = { selectedItemCallback(it) },
        onGroupAirportFavouriteStatusUpdated = onFavouriteStatusUpdated,
        isFavourite = searchData.isFavourite,
        onFavouriteStatusUpdated = AirportFavouriteClickAction(onFavouriteStatusUpdated, searchData),
        childAirports = searchList?.filterNotNull()?.getChild(searchData.airportCode),
        isFavouriteVisibilityEnabled = onFavouriteStatusUpdated != null && uiState?.isStarAllianceAirportDetails != true
    )
}
