/*
 * Renders an airport search screen with a text field, an optional title bar, and then either a
 * scrolling airport list built from searchList or an empty-state view. The typed text is stored in
 * local remembered state and also passed on through onSearchValueChange. That text never filters
 * the list here; it only decides which sections are shown. Rows are drawn by SearchItemView, which
 * receives the selection and favourite callbacks, plus the whole list and uiState in the sectioned
 * layout.
 */
package com.solvotia.airindia.ui.core.presentation.search.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppBar
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.data.models.searchdata.SearchModel
import com.solvotia.airindia.ui.core.presentation.CoreUIState
import com.solvotia.airindia.ui.ui.theme.AITypography
import com.solvotia.airindia.ui.ui.theme.aiGrey70
import com.solvotia.airindia.ui.ui.theme.aiTextDefault
import com.solvotia.airindia.ui.ui.theme.aiTextFilled
import com.solvotia.airindia.ui.ui.theme.aiUnfocusedBorderColor
import com.solvotia.airindia.ui.ui.theme.aiWhite
import nodata.NoDataView

/**
 * A null or empty searchList shows NoDataView instead of the list; placeHolderText and
 * showLocationIcon have no defaults and must always be supplied.
 */
@Composable
fun SearchScreen(
    uiState: CoreUIState? = null,
    @DrawableRes
    trailingIcon: Int? = null,
    placeHolderText: String,
    onContentDescriptionTrailingIcon: String? = null,
    subHeaderTitle: String? = null,
    searchList: List<AirportDetails?>?,
    emptyPlaceHolderTitleText: String? = null,
    emptyPlaceHolderDescriptionText: String? = null,
    locationEnabled: Boolean = false,
    locationCallbackEnabled: Boolean = false,
    showLocationIcon: Boolean,
    selectedItemCallback: (SearchModel) -> Unit,
    onLocationIconClicked: () -> Unit,
    onSearchValueChange: (String) -> Unit,
    onFavouriteStatusUpdated: ((String) -> Unit)?,
    customSearchFilter: ((
        searchKey: String,
        searchList: List<AirportDetails>,
        onSearchValueChange: (searchList: List<AirportDetails>) -> Unit
    ) -> Unit)? = null
) {

    // remember keeps the typed text across recompositions, so the sectioning choice below follows
    // what the user entered even though the parent only receives it through the callback.
    var searchText by remember { mutableStateOf("") }
    // Rebuilt on every recomposition; a null or empty searchList leaves this as an empty list, so
    // the code below works on a non-null value.
    var searchListCopy: List<AirportDetails?> = emptyList()
    if (!searchList.isNullOrEmpty()) {
        searchListCopy = searchList
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = aiGrey70, shape = RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
        ) {
            // The lambda stores the text in searchText before calling the caller's
            // onSearchValueChange, so the next recomposition already knows whether the field is
            // empty.
            SearchTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, aiUnfocusedBorderColor, RoundedCornerShape(4.dp))
                    .background(color = aiWhite, shape = RectangleShape),
                placeHolderText = placeHolderText,
                focusedTextColor = aiTextFilled,
                containerColor = aiWhite,
                unfocusedTextColor = aiTextDefault,
                isLocationEnabled = locationEnabled,
                locationCallbackEnabled = locationCallbackEnabled,
                onSearchValueChange = {
                    searchText = it
                    onSearchValueChange(it)
                },
                onLocationIconClick = { onLocationIconClicked() },
                onContentDescriptionTrailingIcon = onContentDescriptionTrailingIcon,
                textStyle = AITypography.current.bodyLarge,
                placeHolderTextStyle = AITypography.current.bodyLarge,
                showLocationIcon = showLocationIcon
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                // The title bar is composed only when subHeaderTitle is non-null; the surrounding
                // Box keeps its 24dp top padding either way.
                subHeaderTitle?.let {
                    AppBar(
                        appBarTitle = it
                    )
                }
            }
        }

        if (!searchListCopy.isNullOrEmpty()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Only the first element is checked: if it is null, the whole list goes to the
                // plain branch at the bottom, even when later elements are non-null.
                if (searchListCopy.firstOrNull() != null) {
                    // Favourite and nearest sections are only shown while nothing has been typed
                    if (searchText.isEmpty()) {
                        // The header is added only when at least one favourite exists, so an empty
                        // "Favourites" heading never appears.
                        if (searchListCopy.find { it != null && it.isFavourite } != null) {
                            item { Text(text = "Favourites") }
                            items(searchListCopy.filter { it != null && it.isFavourite }) {
                                // Each row receives the full searchListCopy, not just the
                                // favourites subset.
                                SearchItemView(
                                    airportDetails = it,
                                    searchList = searchListCopy,
                                    uiState = uiState,
                                    selectedItemCallback = selectedItemCallback,
                                    onFavouriteStatusUpdated = onFavouriteStatusUpdated
                                )
                            }
                        }
                        // Favourites are excluded here, so an airport marked both favourite and
                        // nearest appears once across these two sections; isNearest is compared
                        // with true because it is nullable, and null counts as not nearest.
                        if (searchListCopy.find { it != null && it.isNearest == true && !it.isFavourite } != null) {
                            item { Text(text = "Nearest") }
                            items(searchListCopy.filter { it != null && it.isNearest == true && !it.isFavourite }) {
                                SearchItemView(
                                    airportDetails = it,
                                    searchList = searchListCopy,
                                    uiState = uiState,
                                    selectedItemCallback = selectedItemCallback,
                                    onFavouriteStatusUpdated = onFavouriteStatusUpdated
                                )
                            }
                        }
                    }
                    if (searchListCopy.size > 0) {
                        item { Text(text = "All Airports") }
                        // The branch depends on uiState's filteredAirportList, not on searchText,
                        // and "All Airports" can repeat rows already shown as favourites or
                        // nearest. For example, if the list holds DEL and another airport whose
                        // groupCode is "DEL", the second one is dropped because an entry with code
                        // DEL is present; if no listed airport had code DEL, it would stay.
                        if (!uiState?.filteredAirportList.isNullOrEmpty()) {
                            // Skip airports that belong to a group whose airport is already in the list
                            items(searchListCopy.filter { details ->
                                searchListCopy.none { it?.airportCode == details?.groupCode }
                            }) {
                                SearchItemView(
                                    airportDetails = it,
                                    searchList = searchListCopy,
                                    uiState = uiState,
                                    selectedItemCallback = selectedItemCallback,
                                    onFavouriteStatusUpdated = onFavouriteStatusUpdated
                                )
                            }
                        } else {
                            // Without a filtered list, every airport with a non-empty groupCode is
                            // hidden whether or not its group airport is listed, and null entries
                            // are dropped.
                            items(searchListCopy.filter { it != null && it.groupCode.isNullOrEmpty() }) {
                                SearchItemView(
                                    airportDetails = it,
                                    searchList = searchListCopy,
                                    uiState = uiState,
                                    selectedItemCallback = selectedItemCallback,
                                    onFavouriteStatusUpdated = onFavouriteStatusUpdated
                                )
                            }
                        }
                    }
                } else {
                    // This branch passes neither searchList nor uiState to SearchItemView, and
                    // null entries reach it unchanged.
                    items(searchListCopy) {
                        SearchItemView(
                            airportDetails = it,
                            selectedItemCallback = selectedItemCallback,
                            onFavouriteStatusUpdated = onFavouriteStatusUpdated
                        )
                    }
                }
            }
        } else {
            // Each caller text falls back to the resource string only when it is null; an empty
            // string is shown as given.
            NoDataView(
                emptyPlaceHolderTitleText ?: stringResource(2131886735),
                emptyPlaceHolderDescriptionText ?: stringResource(2131886731),
                2131231386
            )
        }
    }
}
