/*
 * Shows the lounge finder "my trips" tab as a scrolling list of trip cards, or an empty-state
 * message when there are none. Tapping a card first records a link-click event and then, if a
 * navigation callback was supplied, asks it to open the trip lounge details route, passing the
 * card's bound as the argument.
 */
package com.solvotia.airindia.ui.features.quadetra.presentation.tabscreens

import analytics.trackLinkClick
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvotia.airindia.R
import com.solvotia.airindia.ui.core.helper.OnPageLoadEvent
import com.solvotia.airindia.ui.features.boardingpass.presentation.components.TripItem
import com.solvotia.airindia.ui.features.quadetra.core.models.LoungeTripCard
import com.solvotia.airindia.ui.features.quadetra.presentation.QuadeTraRoute
import components.NoDataView

/**
 * Null entries inside a non-empty list still produce a card. For example, a list of [null] shows
 * one card whose airports and date are empty strings and whose tap passes a null bound.
 */
@Composable
fun MyTripTabScreen(
    list: List<LoungeTripCard?>?,
    navigation: ((QuadeTraRoute, Any?) -> Unit)? = null
) {


    // The same screen name is later used as the page name for card click tracking.
    OnPageLoadEvent(
        "Lounge Finder MyTrips"
    )

    val context = LocalContext.current
    // Loaded once per composition and shared by every card as its divider icon.
    val airOnImage = painterResource(R.drawable.airon_icon_with_arrows)
    // A null list and a zero-size list both take the empty-state branch.
    if (list.isNullOrEmpty()) {
        // This list gets only bottom content padding and no horizontal padding, unlike the card
        // list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(1f)
                .navigationBarsPadding(),
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                item {
                    // The empty state is the only item in this list.
                    NoDataView(
                        stringResource(R.string.no_data_title),
                        stringResource(R.string.no_data_quadetra_mytrips_desc),
                        R.drawable.ic_no_upcoming
                    )
                }
            })
    } else {
        // Horizontal padding of 24dp is applied to the whole list, while vertical content padding
        // keeps the first and last cards 24dp from the edges.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxSize(1f)
                .navigationBarsPadding(),
            contentPadding = PaddingValues(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                items(list) { item ->
                    TripItem(
                        departureAirport = item?.bound?.departureCode ?: "",
                        destinationAirport = item?.bound?.arrivalCode ?: "",
                        date = item?.departureDate ?: "",
                        dividerIcon = airOnImage,
                        backgroundImageUrl = item?.backgroundImageURL,
                        // drawable used when the card itself is missing
                        backgroundPlaceholder = painterResource(item?.localImage ?: 2131231751),
                        onClick = {
                                trackLinkClick(
                                    "Lounge Finder MyTrips",
                                    "Lounge Finder MyTrips - Detail Click",
                                    null,
                                    null
                                )
                            navigation?.invoke(QuadeTraRoute.LOUNGE_DETAILS_TRIP,item?.bound)
                        }
                    )

                }
            })
    }

}
