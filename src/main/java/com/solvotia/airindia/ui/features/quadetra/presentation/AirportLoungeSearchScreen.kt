/*
 * Shows a bottom sheet that holds an airport search page. Typed text is trimmed and passed up
 * through onAirportSearch, and the caller supplies the results as airportList, so the list only
 * changes when the caller recomposes with new data. Picking an airport forwards it to onItemClick,
 * and closing the sheet calls onDismiss. The composable keeps no state of its own.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheet
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.data.models.searchdata.AirportDetails
import com.solvotia.airindia.ui.core.presentation.search.components.SearchPage

/**
 * The title defaults to the air_craft_detail string resource, resolved during composition, and its
 * nullable type lets a caller pass null.
 */
@Composable
fun AirportLoungeSearchScreen(
    title: String? = stringResource(R.string.air_craft_detail),
    airportList: List<AirportDetails>?,
    onItemClick:(AirportDetails)->Unit,
    onDismiss: () -> Unit,
    onAirportSearch: (String) -> Unit
) {
    BottomSheet(
        title = title,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top)
            ) {
                // Leading and trailing whitespace is trimmed before the query is passed on, so "
                // Delhi " is sent as "Delhi".
                SearchPage(
                    placeHolderText = stringResource(R.string.cloudS_search_airport),
                    searchList = airportList,
                    selectedItemCallback = {
                        onItemClick(it)
                    },
                    textFieldCallback = { searchValue ->
                        onAirportSearch(searchValue.trim().toString())
                    }, onLocationIconClicked = {

                    }, errorMessage = stringResource(R.string.error_no_match_airport)
                )
            }
        },
        onDismissClick = {
            onDismiss()
        }
    )
}
